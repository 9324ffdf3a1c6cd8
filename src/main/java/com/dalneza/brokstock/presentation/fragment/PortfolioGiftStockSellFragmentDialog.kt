/*
 * A dialog fragment that lets the user confirm or cancel the sale of a gift stock. onCreate copies
 * the navigation arguments into the view model's fragmentArgs. onActivityCreated observes them to
 * fill the title and payout text, and the sell button reads them to log an analytics event and
 * start the sale with the close key. A separate UI-state LiveData from the view model shows or
 * hides the progress bar, and cancel navigates up.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.viewmodel.PortfolioGiftStockSellViewModel
import com.dalneza.brokstock.utility.formatAmount
import com.dalneza.bcstrade.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_portfolio_gift_stock_sell.*
import kotlinx.coroutines.launch
import java.text.NumberFormat

@AndroidEntryPoint
class PortfolioGiftStockSellFragmentDialog : Hilt_PortfolioGiftStockSellFragmentDialog() {

    override val viewModel: PortfolioGiftStockSellViewModel by viewModels()
    private val fragmentArgs: PortfolioGiftStockSellFragmentDialogArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fmt_portfolio_gift_stock_sell, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        sellBtn.setOnClickListener {
            // These flags are reset on every tap, even when no close key is present and no sale is
            // launched below.
            viewModel.isRedeemLoading.value = true
            viewModel.isRedeemError.value = false
            viewModel.fragmentArgs.value?.let { args ->
                viewModel.analyticsManager.logEvent(
                    AnalyticsManager.EventName.GIFT_STOCK_SELL,
                    AnalyticsManager.ParamName.STOCK_NAME to args.giftStock.title,
                    AnalyticsManager.ParamName.AMOUNT to args.moneyToReceive,
                    AnalyticsManager.ParamName.CURRENCY to args.giftStock.currency.toString(),
                    AnalyticsManager.ParamName.PROMO_ID to args.giftStock.promoId.toString()
                )
            }
            // Selling is only started when the gift stock carries a close key
            viewModel.fragmentArgs.value?.giftStock?.targetScreen?.closeKey?.let { closeKey ->
                viewModel.viewModelScope.launch {
                    // The coroutine runs in the view model's scope, so it is tied to the view
                    // model's lifetime rather than to this dialog's view.
                    viewModel.sellGiftStock(closeKey)
                }
            }
        }
        cancelBtn.setOnClickListener {
            viewModel.navigateUp()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // By this point onCreate has already set the value, so the observer fires with the
        // arguments as soon as the view lifecycle starts.
        viewModel.fragmentArgs.observe(viewLifecycleOwner, { args ->
            titleTextView.text = getString(R.string.portfolio_gift_stock_sell_title, args.giftStock.title)
            // moneyToReceive is a string, so it is parsed with the default locale before the
            // currency is applied. For example, "1,234.5" under a US locale becomes 1234.5.
            val moneyToReceiveFormatted = NumberFormat.getInstance().parse(args.moneyToReceive)?.let {
                it.formatAmount(args.giftStock.currency)
            }
            // If no formatted amount is produced, the description keeps whatever text the layout
            // gave it.
            if (moneyToReceiveFormatted != null) {
                descriptionTextView.text = getString(R.string.portfolio_gift_stock_sell_desc, moneyToReceiveFormatted)
            }
        })

        // Only Loading shows the progress bar; Error and Default both hide it.
        viewModel.giftSellUiState.observe(viewLifecycleOwner) { uiState: PortfolioGiftStockSellViewModel.GiftStockSellUIState ->
            when(uiState) {
                is PortfolioGiftStockSellViewModel.GiftStockSellUIState.Loading -> {
                    progressBarView.isVisible = true
                }
                is PortfolioGiftStockSellViewModel.GiftStockSellUIState.Error -> {
                    progressBarView.isVisible = false
                }
                is PortfolioGiftStockSellViewModel.GiftStockSellUIState.Default -> {
                    progressBarView.isVisible = false
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onViewCreated and onActivityCreated, so the click handler and observers
        // can read the arguments from the view model.
        viewModel.fragmentArgs.value = fragmentArgs
    }
}
