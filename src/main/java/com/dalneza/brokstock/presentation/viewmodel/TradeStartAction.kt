/*
 * Works out the gift stock's sale value from the first quote for its title and navigates to the
 * sell dialog with the gift and that value.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.fragment.GiftStockTradingSessionClosedFragmentDialogDirections
import com.dalneza.brokstock.presentation.model.PortfolioGiftStockModel
import com.dalneza.brokstock.utility.formatWithConstFractionPortion

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class TradeStartAction(
    private val viewModel: GiftStockTradingSessionClosedViewModel,
    private val giftModel: PortfolioGiftStockModel
) {

    suspend operator fun invoke() {
        // Any missing link in the chain (args, gift stock, title) leaves the quote null; else the
        // symbol's first quote is awaited.
        val quote = viewModel.fragmentArgs.value?.giftStock?.title?.let {
            // first() suspends until the quotes flow emits, then maps that single quote and stops
            // collecting.
            viewModel.tradingInteractor.quotesFlow(it).map(viewModel.quoteModelMapper::map).first()
        }
        // A null quote, caused by missing arguments, ends the action silently with no navigation.
        if (null != quote) {
            viewModel.navigate(
                GiftStockTradingSessionClosedFragmentDialogDirections.actionGiftStockTradingSessionClosedToPortfolioGiftStockSell(
                    giftModel,
                    giftModel.volume.multiply(quote.bidValue).formatWithConstFractionPortion(
                        giftModel.digits
                    )
                )
            )
        }
    }
}
