package com.dalneza.brokstock.presentation.fragment

import android.view.View
import com.dalneza.brokstock.presentation.model.OpenedPositionModel
import com.dalneza.brokstock.presentation.model.SymbolPositionWithCurrencyModel
import com.dalneza.brokstock.presentation.model.SymbolTabInfoModel
import java.math.BigDecimal

/** View on click listener for open position. **/
class OpenPositionDetailsClickListener(
    private val item: SymbolPositionWithCurrencyModel,
    position: Int,
    private val fragment: TabSymbolChartFragment,
    symbolTabInfo: SymbolTabInfoModel
) : View.OnClickListener {
    override fun onClick(v: View) {
        val viewModel = fragment.viewModel
        with(viewModel) {
            // Nothing happens unless both the account and the active symbol are loaded.
            tabInfo.value?.account?.let { account ->
                activeSymbol.value?.let { symbol ->
                    val openedPosition = OpenedPositionModel(
                        id = item.symbolPositionModel.positionId,
                        accountId = account.id,
                        symbolName = symbol.name,
                        symbolTitle = symbol.fullTitle,
                        symbolDisplayTitle = symbol.displayTitle,
                        symbolIcoLink = symbol.icoPath,
                        volume = item.symbolPositionModel.volume,
                        storage = item.symbolPositionModel.storage,
                        action = item.symbolPositionModel.action ?: return@let,
                        openPrice = item.symbolPositionModel.priceOpen,
                        symbolDigits = symbol.digits,
                        openPL = item.symbolPositionModel.pl,
                        sl = item.symbolPositionModel.priceSL,
                        tp = item.symbolPositionModel.priceTP,
                        isSlSet = item.symbolPositionModel.priceSL.compareTo(BigDecimal.ZERO) != 0,
                        isTpSet = item.symbolPositionModel.priceTP.compareTo(BigDecimal.ZERO) != 0,
                        accountCurrencyCode = account.currencyCode,
                        executionType = account.executionType,
                        freezeLevel = item.symbolPositionModel.freezeLevel,
                        openDateTime = item.symbolPositionModel.timestamp,
                        category = symbol.category.orEmpty(),
                        priceCurrencyCode = item.priceCurrencyCode
                    )
                    // This is reached only when the position has an action. A null action returns
                    // from the inner let before navigating.
                    viewModel.navigate(
                        TabSymbolChartFragmentDirections
                            .actionTabSymbolChartFragmentToOpenedPositionDetailedFragmentDialog(
                                openPosition = openedPosition
                            )
                    )
                }
            }
        }
    }
}
