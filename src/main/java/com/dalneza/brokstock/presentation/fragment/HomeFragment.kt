/*
 * Hosts a nested navigation graph under a bottom navigation bar and turns view-model event streams
 * into snackbar messages or navigation. onViewCreated wires the bar to the nested nav controller,
 * registers a listener that shows the bar only on a fixed set of destinations, and may jump to a
 * target screen passed in the navigation arguments. onStart launches three collectors whose jobs
 * onStop cancels, so collection runs only between start and stop. Messages are not shown here;
 * they are posted to the view model's _messageData for whatever observes it.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.ForYouDirections
import com.dalneza.brokstock.presentation.model.MessageData
import com.dalneza.brokstock.presentation.model.SnackBarOnClickAction
import com.dalneza.brokstock.presentation.viewmodel.HomeViewModel
import com.dalneza.brokstock.utility.NavigateUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import timber.log.Timber

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {
    override val viewModel: HomeViewModel by viewModels()
    override val importantForAnalytics = false
    private val args by navArgs<HomeFragmentArgs>()
    /**
     * These three jobs are replaced on every onStart; cancelling them in onStop keeps a second
     * start from stacking duplicate collectors on the same flows.
     */
    private var promoBonusStockEventsFlowJob: Job? = null
    private var eventsFlowJob: Job? = null
    private var orderStateChangedEventsFlowJob: Job? = null
    /**
     * Kept so onDestroyView can detach it, because the listener calls requireView() and would
     * throw if it fired after the view is gone.
     */
    private var destinationChangedListener: NavController.OnDestinationChangedListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fmt_home, container, false)

    override fun onDestroyView() {
        // Runs before super.onDestroyView so the child fragment manager can still find the nested
        // host.
        destinationChangedListener?.let { nestedNavHost.navController.removeOnDestinationChangedListener(it) }
        destinationChangedListener = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        eventsFlowJob = lifecycleScope.launchWhenStarted {
            viewModel.messageEvents.collect {
                Timber.d("messageEvents - $it")
                val ctx = requireContext()
                // Order-state types always post a message with a portfolio action, even when
                // getMessageText returns null; every other type posts only a non-null text, so
                // unknown events that yield null are dropped silently.
                when (it.type) {
                    // Order state notifications offer a shortcut to the portfolio
                    "ORDER_STATE_PARTIAL",
                    "ORDER_STATE_FILLED",
                    "ORDER_STATE_PLACED",
                    "ORDER_STATE_REJECTED",
                    "ORDER_STATE_CANCELED",
                    "ORDER_STATE_EXPIRED",
                    -> {
                        // postValue hands the value to observers on the main thread, and if
                        // several events are posted before it runs, only the last one is
                        // delivered.
                        viewModel._messageData.postValue(
                            MessageData(
                                messageString = viewModel.getMessageText(ctx, it),
                                snackBarOnClickAction = SnackBarOnClickAction(
                                    R.string.shackbar_to_portfolio,
                                    null,
                                    R.id.portfolio
                                )
                            )
                        )
                    }
                    else -> {
                        viewModel.getMessageText(ctx, it)?.let { message ->
                            viewModel._messageData.postValue(
                                MessageData(messageString = message)
                            )
                        }
                    }
                }
            }
        }
        promoBonusStockEventsFlowJob = lifecycleScope.launchWhenStarted {
            viewModel.promoBonusStockEvents.collect {
                Timber.d("promoBonusStockEvents - $it")
                val ctx = requireContext()
                val event = it.event
                val detailsScreenModel = it.detailsScreenModel
                Timber.d("showPromoBonusStockMessage - $event; $detailsScreenModel")
                // The event name is built from the reason, so a dataReason of "x" is logged as
                // "notif_received_x"; a null reason would give "notif_received_null".
                viewModel.analyticsManager.logCustomEvent("notif_received_${event.dataReason}")
                viewModel._messageData.postValue(
                    MessageData(
                        messageString = viewModel.getMessageText(ctx, event),
                        snackBarOnClickAction = SnackBarOnClickAction(
                            R.string.shackbar_to_bonus_stock_details,
                            null,
                            R.id.portfolio
                        )
                    )
                )
            }
        }
        orderStateChangedEventsFlowJob = lifecycleScope.launchWhenStarted {
            viewModel.orderStateChangedEvents.collect {
                Timber.d("orderStateChangedEvents - $it")
                // Navigates inside the nested graph with the event as the argument; the
                // destination listener then hides the bar unless that destination is one of the
                // listed ones.
                nestedNavHost.navController.navigate(
                    ForYouDirections.actionGlobalToOrderStateChangedFragment(
                        it
                    )
                )
            }
        }
    }

    override fun onStop() {
        eventsFlowJob?.cancel()
        promoBonusStockEventsFlowJob?.cancel()
        orderStateChangedEventsFlowJob?.cancel()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bottomNavigationView = requireView().findViewById<BottomNavigationView>(R.id.bottomNavView)
        val navHostFragment = nestedNavHost
        val navController = navHostFragment.navController
        // Tab selection is driven by the nested controller, so tab item ids must match destination
        // ids in that graph.
        bottomNavigationView.setupWithNavController(navController)
        // Reselecting a tab does nothing
        requireView().findViewById<BottomNavigationView>(R.id.bottomNavView).setOnNavigationItemReselectedListener { item -> Unit }
        val destinationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
            Timber.d("destination.navigatorName: ${destination.displayName}")
            val visibility: Int =
                when (destination.id) {
                    // The bar is visible on these six destinations and gone on all others,
                    // including dialogs or detail screens reached from them.
                    R.id.helpFragment,
                    R.id.portfolioFragment,
                    R.id.newsFragment,
                    R.id.collectionsFragment,
                    R.id.profileFragment,
                    R.id.accountSelectDialogFragment,
                    -> View.VISIBLE
                    else -> View.GONE
                }
            requireView().findViewById<BottomNavigationView>(R.id.bottomNavView).visibility =
                visibility
        }
        destinationChangedListener = destinationListener
        nestedNavHost.navController.addOnDestinationChangedListener(destinationListener)
        // targetScreen is optional; the section is added under "target_section" only when it is
        // non-null, so the bundle may be empty.
        args.targetScreen?.let {
            val bundle = Bundle().apply {
                it.section?.let { section ->
                    putString("target_section", section)
                }
            }
            NavigateUtil.navigate(nestedNavHost.navController, it.screen, bundle)
        }
    }

    /**
     * Looked up on every access; the cast throws if R.id.homeNavHost is missing or is not a
     * NavHostFragment.
     */
    private val nestedNavHost: NavHostFragment
        get() = (childFragmentManager.findFragmentById(R.id.homeNavHost) as NavHostFragment)

}
