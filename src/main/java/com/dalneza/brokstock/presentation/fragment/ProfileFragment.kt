/*
 * Shows the profile screen: a header with the customer's name and id, a tab strip, and a list of
 * action buttons, all driven by ProfileViewModel LiveData. The view model is created lazily and,
 * on first use, gets a PaymentsSharedViewModel scoped to the R.id.for_you navigation graph, or to
 * this fragment when that graph isn't available. onViewCreated wires up observers and click
 * listeners, and every screen change goes through viewModel.navigate. Once customer data arrives,
 * the fragment hides the shimmers, fills the header, subscribes to the tab position and loads the
 * section named by the targetSection argument.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.ProfileDirections
import com.dalneza.brokstock.presentation.adapter.ProfileButtonsAdapter
import com.dalneza.brokstock.presentation.viewmodel.PaymentsSharedViewModel
import com.dalneza.brokstock.presentation.viewmodel.ProfileViewModel
import com.dalneza.brokstock.presentation.viewmodel.ProfileViewModel.CustomerInfoState
import com.dalneza.brokstock.presentation.viewmodel.ProfileViewModel.ProfileCall
import com.dalneza.brokstock.utility.view.MarginItemDecoration
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_profile.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import timber.log.Timber

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    /**
     * The shared model is attached only while the view model reports it is not initialized, so a
     * view model that survived recreation keeps the shared model it already has.
     */
    override val viewModel: ProfileViewModel by lazy {
        val flowViewModel: ProfileViewModel by viewModels()
        if (!flowViewModel.isInitialized()) {
            try {
                // общая модель берётся из графа навигации, если он доступен
                val sharedViewModel: PaymentsSharedViewModel by navGraphViewModels(R.id.for_you) {
                    defaultViewModelProviderFactory
                }
                flowViewModel.sharedViewModel = sharedViewModel
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                val sharedViewModel: PaymentsSharedViewModel by viewModels()
                flowViewModel.sharedViewModel = sharedViewModel
            }
        }
        flowViewModel
    }

    private val args: ProfileFragmentArgs by navArgs()

    private val adapter = ProfileButtonsAdapter()

    /**
     * Kept so that each onStart can cancel the previous collector; launchWhenStarted only suspends
     * while stopped, so without the cancel every restart would add another collector.
     */
    private var eventsFlowJob: Job? = null

    /**
     * Held in a field so that registering it again on each Data emission, with the same owner, is
     * ignored by LiveData rather than adding duplicate observers.
     */
    private val tabPositionObserver = Observer<Int> { tabPosition ->
        statesTabLayout.getTabAt(tabPosition)?.select()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fmt_profile, container, false)
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so it is detached here to stop it referring
        // to the destroyed RecyclerView.
        profileItemsRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        subscribeMessageEvents()
    }

    private fun subscribeMessageEvents() {
        eventsFlowJob?.cancel()
        eventsFlowJob = lifecycleScope.launchWhenStarted {
            viewModel.messageEvents.collect {
                // события здесь пока не обрабатываются
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Account status is requested only when no accounts are cached yet, including when the
        // value is null.
        if (viewModel.clientManager.accounts.value.isNullOrEmpty()) {
            viewModel.updateAccountsStatus()
        }

        profileItemsRecyclerView.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(componentContext)

        // When componentContext is null, the margin decoration is skipped; otherwise it is
        // inserted at decoration index 0.
        componentContext?.resources?.getDimensionPixelOffset(R.dimen.symbol_info_sessions_margin)
            ?.let { margin -> profileItemsRecyclerView.addItemDecoration(MarginItemDecoration(0, margin), 0) }

        viewModel._items.observe(viewLifecycleOwner, Observer {
            profileItemsRecyclerView.adapter = adapter.also { profileItemsAdapter ->
                profileItemsAdapter.submitList(it)
            }
        })

        // The tap does nothing unless the customer info state currently holds Data.
        profileView.setOnClickListener {
            Timber.d("titleClicked")
            (viewModel._customerInfoState.value as? CustomerInfoState.Data)?.let { data ->
                viewModel.navigate(ProfileFragmentDirections.profileFragmentToCustomerInfoFragment(data.data))
            }
        }

        troublesCallView.setOnClickListener {
            Timber.d("onTroublesIssue")
            viewModel.navigate(ProfileFragmentDirections.actionGlobalToComplainsFragment())
        }

        callsHistoryView.setOnClickListener {
            Timber.d("onComplainsHistory")
            viewModel.navigate(ProfileFragmentDirections.actionProfileFragmentToComplainsHistoryFragment())
        }

        // Calls not listed fall into else and are ignored; SETTING opens the same complaints
        // screen as troublesCallView.
        adapter.onItemClick = { call->
            Timber.d("onPositionClick ${call.name}")
            when(call){
                ProfileCall.REPLENISH -> viewModel.navigate(ProfileDirections.actionGlobalToReplenishmentFragment().setIsAccountChangeable(true))
                ProfileCall.WITHDRAW -> viewModel.navigate(ProfileFragmentDirections.actionGlobalToWithdrawFragment())
                ProfileCall.CARD -> viewModel.navigate(ProfileFragmentDirections.actionGlobalToWithdrawDetailsFragment())
                ProfileCall.STOCK ->  viewModel.navigate(ProfileFragmentDirections.actionProfileFragmentToPromoListFragment())
                ProfileCall.FRIENDS ->  viewModel.navigate(ProfileFragmentDirections.actionGlobalToReferralProgramFragment())
                ProfileCall.SETTING -> viewModel.navigate(ProfileFragmentDirections.actionGlobalToComplainsFragment())
                ProfileCall.HISTORY -> viewModel.navigate(ProfileFragmentDirections.actionGlobalHistoryOperationsFragment())
                ProfileCall.CONDITIONS -> viewModel.navigate(ProfileFragmentDirections.actionGlobalToConditions())
                ProfileCall.CONTACTS -> viewModel.navigate(ProfileFragmentDirections.actionGlobalHelpFragment())
                ProfileCall.ABOUT -> viewModel.navigate(ProfileFragmentDirections.profileFragmentToAboutUsFragment())
                ProfileCall.APP -> viewModel.navigate(ProfileFragmentDirections.profileFragmentToAboutFragment())
                else -> {
                }

            }
        }

        viewModel._customerInfoState.observe(viewLifecycleOwner, Observer {
            when(it){
                CustomerInfoState.Loading -> {
                    profileShimmer.visibility = View.VISIBLE
                    profileItemsShimmer.visibility = View.VISIBLE
                }
                CustomerInfoState.Error -> {
                    profileShimmer.visibility = View.GONE
                    profileItemsShimmer.visibility = View.GONE
                }
                is CustomerInfoState.Data -> {
                    // The badge is capped, so 150 is shown through message_count_format with 99,
                    // while 5 shows as "5"; a count of 0 hides the badge, and a null count leaves
                    // it unchanged.
                    it.data.ticketNotifications?.toInt()?.let{ ticketNotifications ->
                        historyCountTextView.text =
                            if (ticketNotifications > 99) getString(R.string.message_count_format).format(99)
                            else ticketNotifications.toString()
                        historyCountTextView.visibility = if (ticketNotifications > 0) View.VISIBLE else View.GONE
                    }
                    // If the name is null, the formatted phone number is shown instead.
                    profileNameTextView.text = it.data.name ?: it.data.phoneNumberFormatted
                    profileIdTextView.text = getString(R.string.profile_id, it.data.id)
                    viewModel._tabPosition.observe(viewLifecycleOwner, tabPositionObserver)
                    // открываем вкладку из аргумента навигации, по умолчанию — профиль
                    (args.targetSection?.let {

                        // A null argument or an unknown section falls back to tab 0, so "FINANCES"
                        // gives 1 and any other unknown string gives 0.
                        when(it){
                            "PROFILE" -> 0

                            "FINANCES" -> 1
                            "INFO" -> 2
                            else -> null
                        }

                    } ?: 0).let { targetTabPosition ->
                            viewModel.loadPositionData(targetTabPosition)
                    }
                    // The shimmers are hidden only after the header and tab are filled, matching
                    // the Error branch.
                    profileShimmer.visibility = View.GONE
                    profileItemsShimmer.visibility = View.GONE
                }
            }
        })

        statesTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Selecting a tab from tabPositionObserver also reaches this method, unless that
                // tab is already selected, in which case the empty onTabReselected runs instead.
                viewModel.loadPositionData(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
    }
}
