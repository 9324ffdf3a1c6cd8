/*
 * Shows the forecast list for the symbol passed in the navigation args, and lets the user switch
 * push notifications for it on or off. onCreate gives the args to the view model before
 * onViewCreated starts the load, and a UiState stream then switches between the shimmer, the error
 * layout and the list. A subscribe click first checks whether the system allows notifications for
 * the app, and otherwise goes through a dialog or the settings screen. When control comes back
 * from that screen, onActivityResult checks again and only then toggles the subscription.
 */
package com.dalneza.brokstock.presentation.fragment

import android.content.Intent
import com.dalneza.brokstock.utility.getColorFromAttr
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.SubscribeModel
import com.dalneza.brokstock.presentation.viewmodel.ForecastViewModel
import com.dalneza.brokstock.presentation.viewmodel.ForecastViewModel.UiState
import com.dalneza.brokstock.presentation.viewmodel.YesNoDialogViewModel
import com.dalneza.brokstock.utility.view.MarginItemDecoration
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_forecast.*

@AndroidEntryPoint
class ForecastFragment : Hilt_ForecastFragment() {

    override val viewModel: ForecastViewModel by viewModels()
    // Scoped to the activity, so a dialog shown elsewhere in the same activity shares this
    // instance and its answers reach this fragment.
    private val yesNoDialogViewModel: YesNoDialogViewModel by activityViewModels()
    val args: ForecastFragmentArgs by navArgs()
    val adapter: UniversalListAdapter = UniversalListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onViewCreated, so the view model already holds the args when
        // loadTradingSymbols is called.
        viewModel.args = args
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fmt_forecast, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Toolbar>(R.id.forecastToolbar).apply {
            // When the fragment is not standalone, the toolbar is hidden and no navigation
            // listener or icon is set on it.
            visibility = if (args.isStandalone) View.VISIBLE else View.GONE
        }

        if (args.isStandalone) {
            view.findViewById<Toolbar>(R.id.forecastToolbar).run {
                val navController = findNavController()

                //Determine Up or Back Button is displayed
                val appBarConfiguration = AppBarConfiguration(
                    navController.graph
                )

                //Handle Navigation Button Click
                setNavigationOnClickListener {
                    // The configuration is built from the whole graph, so only the graph's start
                    // destination counts as top level when deciding whether to go up.
                    navController.navigateUp(appBarConfiguration)
                }
                navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_close)
                title = ""
            }
        }

        // This runs on every view creation, so coming back to this fragment from the back stack
        // reloads the data.
        viewModel.loadTradingSymbols()

        with(view.findViewById<RecyclerView>(R.id.recyclerView)) {
            layoutManager = LinearLayoutManager(this@ForecastFragment.context)
            adapter = this@ForecastFragment.adapter
            addItemDecoration(
                MarginItemDecoration(
                    0,
                    this@ForecastFragment.resources.getDimensionPixelOffset(R.dimen.recycler_item_margin_vertical))
            )
        }

        viewModel._subsClick.observe(viewLifecycleOwner) {
            // If notifications are allowed, the subscription is toggled at once; if not, the user
            // is asked first, and the dialog result is handled through handleDialogEvents.
            if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                viewModel.subscribeSwitch()
            } else {
                viewModel.showPushSubsDialog()
            }
        }

        viewModel._isSubscribedToPush.observe(viewLifecycleOwner) { value ->
            if (value) {
                // The snackbar appears only when the subscription is turned on. If the activity
                // has no containerView, nothing is shown, but the list row below is still updated.
                requireActivity().findViewById<View>(R.id.containerView)?.let {
                    Snackbar.make(it, String.format(getString(R.string.notify_about_last_forecast), args.symbol.displayTitle), Snackbar.LENGTH_LONG).also {
                        it.setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.layer_2))
                        it.setTextColor(ContextCompat.getColor(requireContext(), R.color.snack_bar_text_color))
                        it.setActionTextColor(requireContext().getColorFromAttr(R.attr.colorPrimary))
                        it.show()
                    }
                }
            }
            val itemCount = adapter.itemCount
            for (index in 0..itemCount) {
                // The first SubscribeModel found is changed in place, and only its position is
                // notified, so just that row is rebound.
                if (adapter.getItemDataAtPosition(index) is SubscribeModel) {
                    (adapter.getItemDataAtPosition(index) as SubscribeModel).isSubscribed = value
                    adapter.notifyItemChanged(index)
                    break
                }
            }
        }

        viewModel._notifyDisclaimer.observe(viewLifecycleOwner) {
            // The list scrolls to its end, one past the last index, so the last item comes into
            // view.
            this.recyclerView.smoothScrollToPosition(adapter.itemCount)
        }

        // Opens the app's notification settings, or the app details screen before Android O
        viewModel._settings.observe(viewLifecycleOwner) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The request code 1234 is the one onActivityResult checks for.
                startActivityForResult(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(
                            Settings.EXTRA_APP_PACKAGE,
                            "com.example.tradingapp"
                        ),
                    1234
                )
            } else {
                startActivityForResult(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.parse("package:com.example.tradingapp")
                }, 1234)
            }
        }

        viewModel.symbolForecastModel.observe(viewLifecycleOwner) {
            // Loading and Error use INVISIBLE for the list so that it keeps its layout space. Only
            // Data submits items to the adapter.
            when (it) {
                UiState.Loading -> {
                    recyclerView.visibility = View.INVISIBLE
                    forecastShimmer.visibility = View.VISIBLE
                    fmt_forecast_loading_layout.visibility = View.GONE
                }
                is UiState.Error -> {
                    recyclerView.visibility = View.INVISIBLE
                    forecastShimmer.visibility = View.INVISIBLE
                    fmt_forecast_loading_layout.visibility = View.VISIBLE
                }
                is UiState.Data -> {
                    recyclerView.visibility = View.VISIBLE
                    forecastShimmer.visibility = View.GONE
                    fmt_forecast_loading_layout.visibility = View.GONE
                    adapter.submitList(it.data)
                }
            }
        }

        errorRefreshButton.setOnClickListener {
            // Retrying calls the same load, so the screen goes back through Loading before it
            // shows data or the error again.
            viewModel.loadTradingSymbols()
        }

        viewModel.openAnalyticProfileEvent.observe(viewLifecycleOwner) { sellerProfileId ->
            findNavControllerById(R.id.homeNavHost)?.navigate(R.id.action_global_to_analyticProfileFragment, Bundle().apply {
                putLong("id", sellerProfileId)
            })
        }

        // Links the shared dialog view model with this fragment's view model for as long as this
        // view exists.
        handleDialogEvents(yesNoDialogViewModel, viewModel)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The resultCode is ignored. The subscription is switched only if notifications are now
        // enabled, so leaving settings without enabling them changes nothing.
        if (requestCode == 1234) {
            if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                viewModel.subscribeSwitch()
            }
        }
    }
}
