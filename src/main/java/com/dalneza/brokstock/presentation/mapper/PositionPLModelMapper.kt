/*
 * Converts a domain position profit entity into its presentation model, copying the position id
 * and the profit value across without any change.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.PositionPLEntity
import com.dalneza.brokstock.presentation.model.PositionPLModel
import com.dalneza.brokstock.utility.Mapper

class PositionPLModelMapper : Mapper<PositionPLEntity, PositionPLModel> {

    override fun map(subject: PositionPLEntity): PositionPLModel = subject.let {
        PositionPLModel(
            positionId = it.positionId,
            profit = it.profit
        )
    }


}
