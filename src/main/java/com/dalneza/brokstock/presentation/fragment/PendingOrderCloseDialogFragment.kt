/*
 * Shows a confirmation dialog for closing one pending order. Navigation arguments seed the view
 * model in onCreate. The positive button runs the view model's deleteOrder call and toggles a
 * loading flag while it is in flight; the negative button only closes the dialog. Observers
 * registered in onActivityCreated turn that flag into button and spinner visibility, and forward
 * the OnDeletePendingOrders state to an activity-scoped event view model so other screens can
 * refresh their lists. The view model is built lazily and has a shared portfolio view model
 * attached on first use.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.viewmodel.EventInformViewModel
import com.dalneza.brokstock.presentation.viewmodel.PendingOrderCloseViewModel
import com.dalneza.brokstock.presentation.viewmodel.PortfolioSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class PendingOrderCloseDialogFragment :
    Hilt_PendingOrderCloseDialogFragment() {

    // The shared view model is scoped to the portfolio graph; outside of it the fragment scope is used instead.
    override val viewModel: PendingOrderCloseViewModel by lazy {
        // The shared view model is attached only when isInitialized() returns false, so an
        // instance that already reports true keeps the one it has.
        val flowViewModel by viewModels<PendingOrderCloseViewModel>()
        if (!flowViewModel.isInitialized()) {
            try {
                // The delegate resolves only when read on the next line, which is inside the try.
                // If the portfolio graph is not on the back stack, that read throws
                // IllegalArgumentException.
                val sharedViewModel by navGraphViewModels<PortfolioSharedViewModel>(R.id.portfolio) {
                    defaultViewModelProviderFactory
                }
                flowViewModel.sharedViewModel = sharedViewModel
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                // In the fallback, the shared view model is scoped to this fragment, so it holds
                // no state from other portfolio screens.
                val sharedViewModel by viewModels<PortfolioSharedViewModel>()
                flowViewModel.sharedViewModel = sharedViewModel
            }
        }
        flowViewModel
    }

    private val eventInformViewModel: EventInformViewModel by activityViewModels()

    private val args by navArgs<PendingOrderCloseDialogFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewModel) {
            // This runs on every onCreate, including after recreation, so the view model always
            // reflects the navigation arguments.
            pendingOrder.value = args.pendingOrderModel
            isFromDetailedInfo.value = args.isFromDetailedInfo

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fmt_pending_order_close_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Button>(R.id.positiveButton).setOnClickListener {
            viewModel.apply {
                logAnalyticsEvent(AnalyticsManager.EventName.CLOSE_DEAL_YES_BTN)
                // With no pending order there is nothing to delete, and the dialog just closes.
                pendingOrder.value?.let {
                    isLoading.value = true
                    viewModelScope.launch {
                        // The finally block clears loading on both success and error, so the
                        // buttons reappear after a failure.
                        invoke(deleteOrder, PendingOrderCloseViewModel::class.simpleName) {
                            success { navigateUp() }
                            error { toast(it.localizedMessage) }
                            `finally` { isLoading.value = false }
                        }
                    }
                } ?: navigateUp()
            }
        }
        view.findViewById<Button>(R.id.negativeButton).setOnClickListener {
            viewModel.apply {
                logAnalyticsEvent(AnalyticsManager.EventName.CLOSE_DEAL_NO_BTN)
                navigateUp()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observers use the view lifecycle, which exists here because onViewCreated has
        // already run.
        viewModel.uiState.observe(viewLifecycleOwner, Observer {
            when (it) {
                PendingOrderCloseViewModel.UiState.OnDeletePendingOrders -> {
                    //refresh pending orders list
                    eventInformViewModel.sendMessage(EventInformViewModel.EventInform.UpdatePendingOrders)
                }
            }
        })
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            // isInvisible keeps the buttons' layout space, so the dialog keeps its size while the
            // spinner shows.
            requireView().findViewById<Button>(R.id.positiveButton).isInvisible = it
            requireView().findViewById<Button>(R.id.negativeButton).isInvisible = it
            requireView().findViewById<ProgressBar>(R.id.loadingProgressBar).isVisible = it
        })
    }
}
