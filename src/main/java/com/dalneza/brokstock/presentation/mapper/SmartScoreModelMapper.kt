/*
 * Builds a smart score model from a score entity, copying bid, score and forecast potential, and
 * turns each driver into a driver model.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.SmartScoreEntity
import com.dalneza.brokstock.presentation.model.SmartScoreDriverModel
import com.dalneza.brokstock.presentation.model.SmartScoreModel
import com.dalneza.brokstock.utility.Mapper
import java.util.Currency

class SmartScoreModelMapper(private val driversMapper: Mapper<SmartScoreDriverModelMapper.InputWrapper, SmartScoreDriverModel>) : Mapper<SmartScoreModelMapper.InputWrapper, SmartScoreModel> {

    override fun map(input: SmartScoreModelMapper.InputWrapper): SmartScoreModel {
        val bid = input.entity.bid
        val priceCurrency = input.priceCurrency
        val score = input.entity.score
        val potentialForecast = input.entity.potentialForecast
        // Each driver gets a fresh wrapper with the same price currency and display title, so
        // these values reach the driver sub-mappers. Driver order is kept.
        val drivers = input.entity.drivers.map { driversMapper.map(SmartScoreDriverModelMapper.InputWrapper(input.priceCurrency, input.displayTitle, it)) }
        return SmartScoreModel(bid, priceCurrency, score, potentialForecast, drivers)
    }

    /**
     * Input bundle whose currency may be null; it is passed on unchanged.
     */
    class InputWrapper(val priceCurrency: Currency?,
                       val displayTitle: String,
                       val entity: SmartScoreEntity)
}
