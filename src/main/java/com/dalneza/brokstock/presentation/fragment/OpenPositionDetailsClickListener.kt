/*
 * Opens the opened-position detail dialog when a position row is clicked. It reads the current
 * account and active symbol from the fragment's view model and merges them with the clicked row's
 * position data into an OpenedPositionModel. It then navigates with that model as the dialog
 * argument. If any required piece is missing, the click does nothing.
 */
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
    /**
     * The account, currency code and execution type come from the tab info. Names, titles, icon,
     * digits and category come from the active symbol. Everything else comes from the clicked
     * item.
     */
    override fun onClick(v: View) {
        val viewModel = fragment.viewModel
        with(viewModel) {
            // Both the account and the active symbol must be non-null, or nothing happens. The
            // return@let on action leaves the inner let when the position has no action, so no
            // model is built and no navigation happens. hasSL and hasTP are true only when the
            // price is not zero by compareTo, so a scaled zero such as 0.00 also counts as unset.
            // A null category becomes an empty string.
            tabInfo.value?.account?.let { account ->
                activeSymbol.value?.let { symbol ->
                    val openedPosition = OpenedPositionModel(
                        id = item.symbolPositionModel.positionId,
                        accountId = account.id,
                        symbol = symbol.name,
                        fullTitle = symbol.fullTitle,
                        displayTitle = symbol.displayTitle,
                        iconUrl = symbol.icoPath,
                        volume = item.symbolPositionModel.volume,
                        swap = item.symbolPositionModel.storage,
                        action = item.symbolPositionModel.action ?: return@let,
                        priceOpen = item.symbolPositionModel.priceOpen,
                        digits = symbol.digits,
                        pl = item.symbolPositionModel.pl,
                        priceSL = item.symbolPositionModel.priceSL,
                        priceTP = item.symbolPositionModel.priceTP,
                        hasSL = item.symbolPositionModel.priceSL.compareTo(BigDecimal.ZERO) != 0,
                        hasTP = item.symbolPositionModel.priceTP.compareTo(BigDecimal.ZERO) != 0,
                        accountCurrency = account.currencyCode,
                        executionType = account.executionType,
                        freezeLevel = item.symbolPositionModel.freezeLevel,
                        timestamp = item.symbolPositionModel.timestamp,
                        categoryTitle = symbol.category.orEmpty(),
                        priceCurrency = item.priceCurrencyCode
                    )
                    // Navigation goes through the view model's navigate, using the generated
                    // direction from this fragment to the detail dialog.
                    viewModel.navigate(
                        TabSymbolChartFragmentDirections
                            .actionTabSymbolChartFragmentToOpenedPositionDetailedFragmentDialog(
                                openedPosition
                            )
                    )
                }
            }
        }
    }
}
