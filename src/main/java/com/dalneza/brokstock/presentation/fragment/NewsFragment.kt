/*
 * Shows a paged news list and handles push-news subscription from it. The view model supplies
 * paging data that the adapter renders, and the adapter's refresh load state drives the swipe
 * spinner, the error groups or re-authentication. A tap on the subscribe item goes through
 * analytics to either an unsubscribe confirmation dialog or a notification-permission check. If
 * notifications are disabled, the user may be sent to system settings, and onActivityResult picks
 * the flow back up. The subscription result then updates the subscribe item in place. Adapter
 * listeners are set in onCreate, views are wired in onViewCreated, and observers are registered in
 * onActivityCreated.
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
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.NewsDirections
import com.dalneza.brokstock.domain.repository.NewsRepo
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.adapter.NewsAdapter
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.SubscribeNewsModel
import com.dalneza.brokstock.presentation.viewmodel.NewsViewModel
import com.dalneza.brokstock.presentation.viewmodel.YesNoDialogViewModel
import com.dalneza.brokstock.utility.view.MarginItemDecoration
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_news.*
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class NewsFragment : Hilt_NewsFragment() {

    override val viewModel: NewsViewModel by viewModels()
    private val yesNoDialogViewModel: YesNoDialogViewModel by activityViewModels()
    /**
     * The adapter lives as long as the fragment and outlasts each view, which is why onDestroyView
     * detaches it from the RecyclerView.
     */
    internal val adapter = NewsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fmt_news, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)

        // The collection is tied to the view lifecycle, so it suspends while the view is stopped
        // and is cancelled when the view is destroyed. collectLatest drops handling of an older
        // load state when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            adapter.loadStateFlow.collectLatest { loadStates ->

                swipeRefreshLayout.isRefreshing = when (val state = loadStates.refresh) {
                    is LoadState.Loading -> true
                    is LoadState.Error -> {
                        // Every refresh error is expected to be a GetNewsException; the cast
                        // throws for any other throwable type.
                        val exception = state.error as NewsRepo.GetNewsException
                        // The error code selects the loading-error view, the empty-news view or re-authentication
                        when (exception.error.code) {
                            // The list is made INVISIBLE rather than GONE, and errorRefreshButton
                            // makes it visible again. Codes other than 1, 2 and 3 change no view
                            // and only stop the spinner.
                            1 -> {
                                swipeRefreshLayout.visibility = View.INVISIBLE
                                errorLoadingGroup.visibility = View.VISIBLE
                            }
                            2 -> {
                                swipeRefreshLayout.visibility = View.INVISIBLE
                                errorEmptyNewsGroup.visibility = View.VISIBLE
                            }
                            3 -> {
                                viewModel._navigationCommands.postValue(BaseViewModel.NavigationCommand.ReAuth)
                            }
                        }
                        // Any error stops the spinner. Loading is the only state that keeps it
                        // spinning.
                        false
                    }
                    else -> false
                }
            }
        }

        // This fires when the subscribe item is tapped while not subscribed. If the app's
        // notifications are off, the event is logged and the permission dialog is shown; otherwise
        // subscription is toggled straight away.
        viewModel._subsClick.observe(viewLifecycleOwner) {
            val isEnable = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
            if (!isEnable) {
                viewModel.analyticsManager.logEvent(
                    AnalyticsManager.EventName.SUBSCRIBE_PUSH_NOTIF_CURTAIN,
                    AnalyticsManager.ParamName.SCREEN to "news"
                )
                viewModel.showPushSubsDialog()
            } else {
                viewModel.subscribeSwitch()
            }
        }

        viewModel._news.observe(viewLifecycleOwner) {
            adapter.submitData(lifecycle, it)
        }

        // On API 26 and above this opens the app's notification settings page; on older versions
        // it opens the app details page. Both launches use REQUEST_NOTIFY_PERM so that
        // onActivityResult can recheck the state.
        viewModel._settings.observe(viewLifecycleOwner) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startActivityForResult(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, "com.dalneza.bcstrade"), REQUEST_NOTIFY_PERM)
            } else {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:com.dalneza.bcstrade")
                startActivityForResult(intent, REQUEST_NOTIFY_PERM)
            }
        }

        viewModel._isSubscribedToPush.observe(viewLifecycleOwner) { isSubscribed ->
            if (isSubscribed) {
                // The snackbar is shown only on subscribe, and only if the activity has a
                // containerView to anchor it to.
                requireActivity().findViewById<View>(R.id.containerView)?.let { view ->
                    val snackBar = Snackbar.make(view, view.resources.getText(R.string.notify_about_last_news), Snackbar.LENGTH_LONG)
                    snackBar.setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.layer_2))
                    snackBar.setTextColor(ContextCompat.getColor(requireContext(), R.color.snack_bar_text_color))
                    snackBar.setActionTextColor(
                        requireContext().getColorFromAttr(R.attr.colorPrimary)
                    )
                    snackBar.show()
                }
            }
            // peek reads loaded items without triggering a page load. Position stays -1 if no
            // SubscribeNewsModel is loaded yet, for example if the subscribe item is at index 3,
            // position becomes 3 and only that row is rebound.
            var position = -1
            for (i in 0 until adapter.itemCount) {
                if (adapter.peek(i) is SubscribeNewsModel) {
                    position = i
                    break
                }
            }

            if (position >= 0) {

                val item = adapter.peek(position) as SubscribeNewsModel
                // The loaded model object is changed directly instead of submitting new paging
                // data, so notifyItemChanged is needed to redraw the row.
                item.isNewsSubscribed = isSubscribed
                adapter.notifyItemChanged(position)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // resultCode is ignored. The real notification state is read again, and subscription is
        // toggled only if notifications are now enabled; otherwise nothing happens.
        if (requestCode == REQUEST_NOTIFY_PERM) {
            NotificationManagerCompat.from(requireContext()).also {
                if (it.areNotificationsEnabled()) {
                    viewModel.subscribeSwitch()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        newsRecyclerView.setAdapter(adapter)
        // An index of -1 appends the decoration after any existing ones.
        newsRecyclerView.addItemDecoration(
            MarginItemDecoration(
                marginVertical = resources.getDimensionPixelOffset(R.dimen.news_items_vertical_margin)
            ),
            -1
        )

        // Retry restores the list and fades out whichever error group is showing. Alpha is reset
        // to 1 after hiding, so the next time the group is shown it appears fully opaque.
        errorRefreshButton.setOnClickListener {
            swipeRefreshLayout.visibility = View.VISIBLE
            if (errorLoadingGroup.visibility == View.VISIBLE) {
                errorLoadingGroup.animate()
                    .alpha(0F)
                    .withEndAction {
                        errorLoadingGroup.visibility = View.GONE
                        errorLoadingGroup.alpha = 1F
                    }
            }
            if (errorEmptyNewsGroup.visibility == View.VISIBLE) {
                errorEmptyNewsGroup.animate()
                    .alpha(0F)
                    .withEndAction {
                        errorEmptyNewsGroup.visibility = View.GONE
                        errorEmptyNewsGroup.alpha = 1F
                    }
            }
            adapter.refresh()
            // Both retry and swipe refresh clear isSubsButtonAdded before reloading.
            viewModel.isSubsButtonAdded.value = false
        }

        errorEmptyNewsButton.setOnClickListener { viewModel.onEmptyNews() }

        swipeRefreshLayout.setOnRefreshListener {
            adapter.refresh()
            viewModel.isSubsButtonAdded.value = false
        }
        // The activity-scoped dialog view model, which is shared with the yes/no dialog opened
        // from the subscribe item, is passed to handleDialogEvents together with this fragment's
        // view model.
        ProfileFragmentDirections.handleDialogEvents(this, yesNoDialogViewModel, viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel._symbol.value = null

        // When already subscribed, the tap logs an event and opens the yes/no dialog with the
        // unsubscribe title. Otherwise it logs a different event and emits _subsClick, whose
        // observer then checks notification permission.
        adapter.onSubsNewsClickListener = {
            if (viewModel.clientRepo.isNewsSubscribed()) {
                viewModel.analyticsManager.logEvent(
                    AnalyticsManager.EventName.SUBSCRIBED_BTN_CLICK,
                    AnalyticsManager.ParamName.SCREEN to "news"
                )
                val title = viewModel.resourceHelper.getString(R.string.unsuscribe_title)
                viewModel.navigate(NewsDirections.actionGlobalYesNoDialogFragment(title))
            } else {
                viewModel.analyticsManager.logEvent(
                    AnalyticsManager.EventName.SUBSCRIBE_BTN_CLICK,
                    AnalyticsManager.ParamName.SCREEN to "news"
                )
                viewModel._subsClick.value = Unit
            }
        }

        // News and trading clicks are passed through to the view model unchanged.
        adapter.onNewsClickListener = { viewModel.onNewsClickListener(it) }

        adapter.onTradingClickListener = { viewModel.onTradingClickListener(it) }
    }

    override fun onDestroyView() {
        newsRecyclerView.adapter = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Matches the settings launches to their results in onActivityResult.
         */
        private const val REQUEST_NOTIFY_PERM = 1234
    }
}
