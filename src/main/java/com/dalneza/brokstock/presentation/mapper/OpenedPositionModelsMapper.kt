/*
 * Turns an account's list of opened positions into display models, with the entity order reversed.
 * Account-level values are copied onto every position model: the account id, the execution type
 * and the account currency. Per-position fields come from each position entity.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.AccountExecutionType
import com.dalneza.brokstock.domain.entity.OpenedPositionListEntity
import com.dalneza.brokstock.presentation.model.OpenedPositionModel
import com.dalneza.brokstock.presentation.model.PortfolioOperationAction
import com.dalneza.brokstock.utility.Mapper
import java.math.BigDecimal
import java.util.Currency

class OpenedPositionModelsMapper(private val currencyMapper: Mapper<String, Currency>) :
    Mapper<OpenedPositionListEntity, List<OpenedPositionModel>> {
    /**
     * Any action code other than SELL's becomes BUY. hasSL and hasTP use compareTo, so a zero
     * price at any scale, such as 0.00, counts as unset, which BigDecimal.equals would miss.
     * priceCurrency stays null when the position has no profit currency.
     */
    override fun map(input: OpenedPositionListEntity): List<OpenedPositionModel> {
        // Resolved once from the list-level code and shared by every model, rather than looked up
        // per position.
        val currency = currencyMapper.map(input.currencyCode)
        // asReversed gives a reversed view and map builds a new list from it, so positions [A, B,
        // C] become models [C, B, A]; an empty list gives an empty result.
        return input.positions.asReversed().map { positionEntity ->
            OpenedPositionModel(
                id = positionEntity.positionId,
                accountId = input.accountId,
                symbol = positionEntity.title,
                fullTitle = positionEntity.fullTitle,
                displayTitle = positionEntity.displayTitle,
                iconUrl = positionEntity.icoPath,
                volume = positionEntity.volume,
                swap = positionEntity.storage,
                action = if (positionEntity.action == PortfolioOperationAction.SELL.actionCode) PortfolioOperationAction.SELL else PortfolioOperationAction.BUY,
                priceOpen = positionEntity.priceOpen,
                digits = positionEntity.digits,
                pl = positionEntity.pl,
                priceSL = positionEntity.priceSL,
                priceTP = positionEntity.priceTP,
                hasSL = positionEntity.priceSL.compareTo(BigDecimal.ZERO) != 0,
                hasTP = positionEntity.priceTP.compareTo(BigDecimal.ZERO) != 0,
                accountCurrency = currency,
                executionType = AccountExecutionType.getById(input.executionTypeId),
                freezeLevel = positionEntity.freezeLevel,
                timestamp = positionEntity.timestamp,
                categoryTitle = positionEntity.categoryTitle,
                priceCurrency = positionEntity.currencyProfit?.let { currencyMapper.map(it) }
            )
        }
    }
}
