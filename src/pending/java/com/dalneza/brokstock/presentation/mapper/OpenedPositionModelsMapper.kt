package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.AccountExecutionType
import com.dalneza.brokstock.domain.entity.OpenedPositionListEntity
import com.dalneza.brokstock.presentation.model.OpenedPositionModel
import com.dalneza.brokstock.presentation.model.PortfolioOperationAction
import com.dalneza.brokstock.utility.Mapper
import java.math.BigDecimal
import java.util.Currency

/**
 * Turns one account's position list into display models; the account id, currency and execution
 * type are shared by every position.
 */
class OpenedPositionModelsMapper(private val currencyMapper: Mapper<String, Currency>) :
    Mapper<OpenedPositionListEntity, List<OpenedPositionModel>> {
    override fun map(input: OpenedPositionListEntity): List<OpenedPositionModel> {
        // The account currency is resolved once here and reused for every position.
        val currency = currencyMapper.map(input.currencyCode)
        // The output is in reverse order: the last position in the input comes first.
        return input.positions.asReversed().map { positionEntity ->
            OpenedPositionModel(
                positionId = positionEntity.positionId,
                accountId = input.accountId,
                title = positionEntity.title,
                fullTitle = positionEntity.fullTitle,
                displayTitle = positionEntity.displayTitle,
                icoPath = positionEntity.icoPath,
                volume = positionEntity.volume,
                storage = positionEntity.storage,
                action = if (positionEntity.action == PortfolioOperationAction.SELL.actionCode) PortfolioOperationAction.SELL else PortfolioOperationAction.BUY,
                openPrice = positionEntity.priceOpen,
                priceDigits = positionEntity.digits,
                result = positionEntity.pl,
                stopLoss = positionEntity.priceSL,
                takeProfit = positionEntity.priceTP,
                hasStopLoss = positionEntity.priceSL.compareTo(BigDecimal.ZERO) != 0,
                hasTakeProfit = positionEntity.priceTP.compareTo(BigDecimal.ZERO) != 0,
                currency = currency,
                accountExecutionType = AccountExecutionType.getById(input.executionTypeId),
                freezeLevel = positionEntity.freezeLevel,
                openTime = positionEntity.timestamp,
                categoryTitle = positionEntity.categoryTitle,
                profitCurrency = positionEntity.currencyProfit?.let { currencyMapper.map(it) }
            )
        }
    }
}
