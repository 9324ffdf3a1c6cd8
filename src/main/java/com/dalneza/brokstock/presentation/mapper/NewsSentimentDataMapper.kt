/*
 * Converts a news sentiment entity to its view model. The raw sentiment value becomes a
 * NewsSentimentType, and the bullish and bearish percentages are copied unchanged.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.NewsSentimentDataEntity
import com.dalneza.brokstock.presentation.model.NewsSentimentDataModel
import com.dalneza.brokstock.presentation.model.NewsSentimentType
import com.dalneza.brokstock.utility.Mapper

class NewsSentimentDataMapper() : Mapper<NewsSentimentDataEntity, NewsSentimentDataModel> {

    override fun map(entity: NewsSentimentDataEntity): NewsSentimentDataModel {
        
        val newsSentiment = entity.newsSentiment
        
        // first throws when no NewsSentimentType has a matching value, so an unexpected sentiment
        // aborts the mapping rather than defaulting.
        val newsSentimentType: NewsSentimentType = NewsSentimentType.values().first { it.value == newsSentiment }

        
        val newsSentimentsBullishPercent = entity.newsSentimentsBullishPercent
        val newsSentimentsBearishPercent = entity.newsSentimentsBearishPercent

        return NewsSentimentDataModel(
            newsSentiment = newsSentimentType,
            newsSentimentsBullishPercent = newsSentimentsBullishPercent,
            newsSentimentsBearishPercent = newsSentimentsBearishPercent
        )
    }
}
