/*
 * Maps a smart score description entity to its model, converting both chart point series with the
 * same injected point mapper and passing the description text through.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.SmartScoreChartPointEntity
import com.dalneza.brokstock.domain.entity.SmartScoreDescriptionEntity
import com.dalneza.brokstock.presentation.model.SmartScoreChartPointModel
import com.dalneza.brokstock.presentation.model.SmartScoreDescriptionModel
import com.dalneza.brokstock.utility.Mapper

class SmartScoreDescriptionModelMapper(private val mapper: Mapper<SmartScoreChartPointEntity, SmartScoreChartPointModel>) : Mapper<SmartScoreDescriptionEntity, SmartScoreDescriptionModel> {

    override fun map(input: SmartScoreDescriptionEntity): SmartScoreDescriptionModel {
        val description = input.description
        // Each series is nullable: a null series stays null, while an empty one maps to an empty
        // list.
        val spChartPoints = input.spChartPoints?.map(mapper::map)
        val smartScoreChartPoints = input.smartScoreChartPoints?.map(mapper::map)

        return SmartScoreDescriptionModel(description, spChartPoints, smartScoreChartPoints)
    }
}
