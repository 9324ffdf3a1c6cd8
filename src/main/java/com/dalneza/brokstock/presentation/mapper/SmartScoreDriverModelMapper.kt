/*
 * Converts one smart score driver entity into its model by resolving the driver type and running
 * each optional analysis block through its own injected mapper. The wrapper input carries the
 * price currency and display title of the enclosing score, which several sub-mappers need inside
 * their own wrapper types. The blocks are independent of each other: a null block in the entity
 * yields null in the model.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.FinanceBloggersDataEntity
import com.dalneza.brokstock.domain.entity.FundamentalAnalysisDataEntity
import com.dalneza.brokstock.domain.entity.NewsSentimentDataEntity
import com.dalneza.brokstock.domain.entity.SmartScoreDriverEntity
import com.dalneza.brokstock.presentation.model.FinanceBloggersDataModel
import com.dalneza.brokstock.presentation.model.ForecastsDataModel
import com.dalneza.brokstock.presentation.model.FundamentalAnalysisDataModel
import com.dalneza.brokstock.presentation.model.HedgeFundsDataModel
import com.dalneza.brokstock.presentation.model.InsidersDataModel
import com.dalneza.brokstock.presentation.model.NewsSentimentDataModel
import com.dalneza.brokstock.presentation.model.SmartScoreDriverModel
import com.dalneza.brokstock.presentation.model.SmartScoreDriverType
import com.dalneza.brokstock.presentation.model.TechAnalysisDataModel
import com.dalneza.brokstock.utility.Mapper
import java.util.Currency

/**
 * Only the fundamental analysis mapper has a non-null result type; the other six may return null
 * even for a present block.
 */
class SmartScoreDriverModelMapper(private val forecastsDataMapper: Mapper<ForecastsDataMapper.InputWrapper, ForecastsDataModel?>,
                                  private val financeBloggersDataMapper: Mapper<FinanceBloggersDataEntity, FinanceBloggersDataModel?>,
                                  private val insidersDataMapper: Mapper<InsidersDataMapper.InputWrapper, InsidersDataModel?>,
                                  private val newsSentimentDataMapper: Mapper<NewsSentimentDataEntity, NewsSentimentDataModel?>,
                                  private val hedgeFundsDataMapper: Mapper<HedgeFundsDataMapper.InputWrapper, HedgeFundsDataModel?>,
                                  private val techAnalysisDataMapper: Mapper<TechAnalysisDataMapper.InputWrapper, TechAnalysisDataModel?>,
                                  private val fundamentalAnalysisDataMapper: Mapper<FundamentalAnalysisDataEntity, FundamentalAnalysisDataModel>) : Mapper<SmartScoreDriverModelMapper.InputWrapper, SmartScoreDriverModel> {

    override fun map(input: SmartScoreDriverModelMapper.InputWrapper): SmartScoreDriverModel {
        // The type value is matched against each SmartScoreDriverType. If none matches, first
        // throws NoSuchElementException and the whole mapping fails.
        val type = SmartScoreDriverType.values().first { it.value == input.entity.type }
        // The forecasts block needs the price currency, which may be null, so it is wrapped with
        // it before mapping.
        val forecastsData = input.entity.forecastsData?.let { forecastsDataMapper.map(ForecastsDataMapper.InputWrapper(input.priceCurrency, it)) }
        val financeBloggersData = input.entity.financeBloggersData?.let(financeBloggersDataMapper::map)
        // The insiders, hedge funds and technical analysis blocks are wrapped with the display
        // title rather than the currency.
        val insidersData = input.entity.insidersData?.let { insidersDataMapper.map(InsidersDataMapper.InputWrapper(input.displayTitle, it)) }
        val newsSentimentData = input.entity.newsSentimentData?.let(newsSentimentDataMapper::map)
        val hedgeFundsData = input.entity.hedgeFundsData?.let { hedgeFundsDataMapper.map(HedgeFundsDataMapper.InputWrapper(input.displayTitle, it)) }
        val techAnalysisData = input.entity.techAnalysisData?.let { techAnalysisDataMapper.map(TechAnalysisDataMapper.InputWrapper(input.displayTitle, it)) }
        val fundamentalAnalysisData = input.entity.fundamentalAnalysisData?.let(fundamentalAnalysisDataMapper::map)
        return SmartScoreDriverModel(type, forecastsData, financeBloggersData, insidersData, newsSentimentData, hedgeFundsData, techAnalysisData, fundamentalAnalysisData)
    }

    /**
     * Per-driver input that bundles context from the enclosing score with one driver entity.
     * SmartScoreModelMapper builds one of these for each driver.
     */
    class InputWrapper(val priceCurrency: Currency?,
                       val displayTitle: String,
                       val entity: SmartScoreDriverEntity)
}
