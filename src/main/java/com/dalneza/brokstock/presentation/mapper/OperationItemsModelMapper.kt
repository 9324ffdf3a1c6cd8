/*
 * Converts one operation method entity into its model, copying the descriptive fields as they are
 * and mapping each limit through the injected limit mapper.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.operations.conditions.LimitEntity
import com.dalneza.brokstock.domain.entity.operations.conditions.OperationsEntity
import com.dalneza.brokstock.presentation.model.LimitModel
import com.dalneza.brokstock.presentation.model.OperationsModel
import com.dalneza.brokstock.utility.Mapper

class OperationItemsModelMapper(
    private val limitModelMapper: Mapper<LimitEntity, LimitModel>
) : Mapper<OperationsEntity, OperationsModel> {
    /**
     * Limits map one-to-one in order, so three limit entities give three limit models.
     */
    override fun map(input: OperationsEntity): OperationsModel = OperationsModel(
        id = input.id,
        title = input.title,
        icoPath = input.icoPath,
        processingTime = input.processingTime,
        limits = input.limits.map { limitModelMapper.map(it) }
    )
}
