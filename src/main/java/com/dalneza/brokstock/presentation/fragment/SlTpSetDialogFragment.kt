/*
 * Configures a stop-loss or take-profit dialog from its navigation arguments. The view model is
 * created lazily. On first creation it is linked to a BuySellSharedViewModel scoped to the
 * portfolio navigation graph, or to a fragment-scoped one when that graph lookup throws
 * IllegalArgumentException. onCreate clears earlier stop-loss and take-profit values, copies the
 * arguments into the view model and its shared data, then launches a coroutine that sets default
 * prices and targets. onActivityCreated ties the progress group's visibility to the loading flag.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.BuySellDirection
import com.dalneza.brokstock.presentation.viewmodel.BuySellSharedViewModel
import com.dalneza.brokstock.presentation.viewmodel.PortfolioDetailedEntitySharedViewModel
import com.dalneza.brokstock.presentation.viewmodel.SlTpSelectViewModel
import com.dalneza.brokstock.presentation.viewmodel.SlTpSetViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class SlTpSetDialogFragment : Hilt_SlTpSetDialogFragment() {

    private val args: SlTpSetDialogFragmentArgs by navArgs()

    private val viewModelDelegate = lazy {
        viewModels<SlTpSetViewModel>().value.also {
            // The check lets a view model reused from the store keep the shared view model it
            // already holds instead of being relinked.
            if (!it.isInitialized()) {
                try {
                    it.setSharedViewModel(
                        navGraphViewModels<BuySellSharedViewModel>(
                            R.id.portfolio
                        ) { defaultViewModelProviderFactory }.value
                    )
                } catch (e: IllegalArgumentException) {
                    // Fall back to a fragment-scoped shared view model
                    Timber.e(e)
                    it.setSharedViewModel(
                        viewModels<BuySellSharedViewModel>().value
                    )
                }
            }
        }
    }

    override val viewModel: SlTpSetViewModel by viewModelDelegate

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // requireView inside the observer has a view to return.
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<Group>(R.id.progressBarGroup).visibility =
                if (it) View.VISIBLE else View.GONE
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewModel) {
            val args = args
            // The shared data can outlive this dialog, so all four fields are cleared before new
            // arguments are applied.
            with(sharedDataViewModel) {
                stopLossValue.value = null
                stopLossPercent.value = null
                takeProfitValue.value = null
                takeProfitPercent.value = null
            }

            typeSlTp.value =
                if (args.isStopLoss) SlTpSelectViewModel.Type.STOP_LOSS
                else SlTpSelectViewModel.Type.TAKE_PROFIT
            isPendingOrder = args.isPendingOrder
            fixedCurrentPrice = args.currentPrice

            sharedDataViewModel._symbol.value = args.symbol
            sharedDataViewModel._buySellDirection.value =
                if (args.isSell) BuySellDirection.SELL else BuySellDirection.BUY
            setDefaultPercentPriceDirection(false)

            // A previous price fills only the value field for the chosen type; when it is null,
            // both fields stay cleared.
            args.previousPrice?.let {
                if (args.isStopLoss) sharedDataViewModel.stopLossValue.value = it
                else sharedDataViewModel.takeProfitValue.value = it
            }
            // The account id is read once, before the coroutine starts, and may be null.
            val accountId = clientManager.primaryAccount.value?.id
            viewModelScope.launch {
                setArgs(this@with, args, accountId)
            }
        }
        navGraphViewModels<PortfolioDetailedEntitySharedViewModel>(args.navGraphId) { defaultViewModelProviderFactory }.let {
            viewModel.portfolioDetailedEntitySharedViewModel = it.value
        }
    }

    private suspend fun setArgs(
        viewModel: SlTpSetViewModel,
        args: SlTpSetDialogFragmentArgs,
        accountId: Long?
    ) {
        // The targets below are set only after this suspending call returns, so they run with the
        // defaults it has set.
        viewModel.setDefaultPriceLessThanPercent(
            accountId = accountId,
            limitPrice = args.limitPrice,
            symbol = args.symbol,
            isSell = args.isSell,
            isStopLoss = args.isStopLoss
        )
        with(viewModel) {
            sharedDataViewModel.setStopLossTarget()
            sharedDataViewModel.setTakeProfitTarget()
        }
    }
}
