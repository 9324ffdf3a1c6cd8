/*
 * Shows the user's broker accounts as a one-column list, lets them choose a default account, and
 * shows the status of an account-opening request. onViewCreated wires the adapter and buttons.
 * onActivityCreated then attaches every LiveData observer to the view lifecycle. Each non-empty
 * account list rebuilds the adapter's groups and splits the header items into one demo item and a
 * list of trading items. The checked-id and account-info observers later read those fields to mark
 * the selection or fill in details, while a separate UI state switches between shimmer, error
 * group and list.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.viewmodel.ProfileAccountsViewModel
import com.dalneza.brokstock.utility.setupToolbar
import com.dalneza.brokstock.utility.textOrGone
import com.dalneza.brokstock.presentation.viewmodel.updateWithNewGroups
import com.dalneza.brokstock.utility.view.ExpandableHeaderItem
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileAccountsFragment : Hilt_ProfileAccountsFragment() {

    override val viewModel: ProfileAccountsViewModel by viewModels()
    /**
     * One adapter instance lives for the whole fragment and is reattached whenever the view is
     * recreated.
     */
    private val groupAdapter = GroupieAdapter()
    /**
     * Header item for the first demo account in the latest list, or null when there is none. It is
     * kept apart from the trading list so selection and info updates still reach it.
     */
    private var expandableDemoHeaderItem: ExpandableHeaderItem? = null
    /**
     * updateWithNewGroups fills this list, and it is then replaced by a copy holding only the
     * non-demo items.
     */
    private var expandableTradingHeaderItemsList: MutableList<ExpandableHeaderItem> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fmt_profile_accounts, container, false)
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here before the view goes away.
        requireView().findViewById<RecyclerView>(R.id.profileAccountsRecyclerView).adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar))

        requireView().findViewById<RecyclerView>(R.id.profileAccountsRecyclerView).apply {
            // A span count of 1 makes the grid lay items out like a vertical list.
            layoutManager = GridLayoutManager(requireContext(), 1)
            adapter = groupAdapter
        }

        requireView().findViewById<Button>(R.id.chooseAccountBtn).setOnClickListener {
            viewModel.setDefaultAccount()
        }

        requireView().findViewById<MaterialButton>(R.id.errorRefreshButton).setOnClickListener {
            viewModel.clientManager.reloadAccounts(false)
            // Clearing the flag also matters to the accountsListWithMetaData observer, which
            // renders nothing unless the flag is exactly false.
            viewModel._isAccountsListError.postValue(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only on first display.
        viewModel.proceedNextStepIfRequired()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registration happens before any of the observers below are attached.
        registerViewModel(viewModel, false)

        viewModel.accountCreateApi
            .requestActivity
            .observe(viewLifecycleOwner) {
                // Each emitted object is given the hosting activity at the moment of emission.
                it.onResume(requireActivity())
            }

        // An empty list skips the whole block, so the adapter and header fields keep their
        // previous contents.
        viewModel.accounts.observe(viewLifecycleOwner) { accounts ->
            if (accounts.isNotEmpty()) {
                if (expandableTradingHeaderItemsList.isNotEmpty()) {
                    expandableTradingHeaderItemsList.clear()
                }
                // Starting from an empty adapter means it holds only the groups built for this
                // list.
                groupAdapter.clear()
                updateWithNewGroups(
                    groupAdapter,
                    requireContext(),
                    R.color.colorBackground,
                    accounts,
                    expandableTradingHeaderItemsList,
                    viewModel,
                    true
                )

                // Only the first demo item survives. For example, items [trading A, demo B, demo
                // C] give demo = B and trading list [A], so C is reachable from neither field.
                expandableDemoHeaderItem = expandableTradingHeaderItemsList.filter {
                    it.account.isDemo
                }.getOrNull(0)

                expandableTradingHeaderItemsList =
                    expandableTradingHeaderItemsList.filter { !it.account.isDemo }
                        .toMutableList()

                // The choose button is only useful with two or more accounts. The Default UI
                // state applies the same size check.
                requireView().findViewById<FrameLayout>(R.id.chooseAccountFrameLayout).isVisible =
                    accounts.size > 1

                // An existing selection is reapplied to the freshly built items. With no
                // selection, the default id from the metadata is passed to updateCheckedAccountId
                // instead. If both are null, nothing is selected.
                viewModel.checkedAccountId.value?.let { checkSelectedAccount(it) }
                    ?: viewModel.accountsListWithMetaData.value?.defaultId?.toLong()?.let {
                        viewModel.updateCheckedAccountId(it)
                    }
            }
        }

        viewModel.checkedAccountId.observe(viewLifecycleOwner) {
            it?.let {
                checkSelectedAccount(it)
            }
        }

        // The info is applied to the first trading item whose id matches the checked id. Failing
        // that, it goes to the demo item only if its id matches, and otherwise it is dropped.
        viewModel.checkedAccountInfo.observe(viewLifecycleOwner) { info ->
            info?.let { i ->
                val expandableHeaderItem =
                    expandableTradingHeaderItemsList.firstOrNull() {
                        it.account.id == viewModel.checkedAccountId.value
                    } ?: expandableDemoHeaderItem.takeIf {
                            it?.account?.id == viewModel.checkedAccountId.value
                        }
                expandableHeaderItem?.updateAccountInfo(i)
            }
        }

        viewModel.chooseAccountEnabled.observe(viewLifecycleOwner) {
            requireView().findViewById<Button>(R.id.chooseAccountBtn).isEnabled = it
        }

        viewModel.accountsListWithMetaData.observe(viewLifecycleOwner) { data ->
            data?.let { d ->
                if (viewModel._isAccountsListError.value != false) {
                    return@let
                }
                val statusModel = d.accountCreateStatus

                // Background depends on the position of the status in AccountStatusEntity
                when (statusModel?.state?.ordinal) {
                    0, 2 ->
                        requireView()
                            .findViewById<View>(R.id.createAccountStatusView)
                            .apply {
                                isVisible = true
                                background = ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.bg_accent_outline
                                )
                            }

                    1 ->
                        requireView()
                            .findViewById<View>(R.id.createAccountStatusView)
                            .apply {
                                isVisible = true
                                background = ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.bg_error_outline
                                )
                            }
                }

                // The listener, title, description and icon below are set even when the status is
                // null and the view may still be hidden.
                requireView()
                    .findViewById<View>(R.id.createAccountStatusView)
                    .setOnClickListener {
                        viewModel.onOpenTradingAccountBtnClicked()
                    }

                requireView()
                    .findViewById<View>(R.id.createAccountStatusView)
                    .findViewById<TextView>(R.id.accountStatusTitleTextView).text =
                    statusModel?.title

                // A null description hides the message view through textOrGone instead of showing
                // empty text.
                requireView()
                    .findViewById<View>(R.id.createAccountStatusView)
                    .findViewById<TextView>(R.id.accountStatusMessageTextView)
                    .textOrGone(statusModel?.description)

                requireView()
                    .findViewById<View>(R.id.createAccountStatusView)
                    .findViewById<ImageView>(R.id.accountStatusIconImageView).setImageResource(
                        R.drawable.ic_arrow_forward
                    )
            }
        }

        // The button is made INVISIBLE rather than GONE, so it keeps its layout space while the
        // progress bar shows.
        viewModel._isLoading.observe(viewLifecycleOwner) {
            if (it) {
                requireView().findViewById<ProgressBar>(R.id.progressBar).isVisible = true
                requireView().findViewById<Button>(R.id.chooseAccountBtn).visibility = View.INVISIBLE
            } else {
                requireView().findViewById<ProgressBar>(R.id.progressBar).isVisible = false
                requireView().findViewById<Button>(R.id.chooseAccountBtn).visibility = View.VISIBLE
            }
        }

        // Each state shows exactly one of shimmer, error group or list. The choose frame appears
        // only in Default and only with more than one account, so a single account or a null list
        // (counted as 0) hides it.
        viewModel.accountsUiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                ProfileAccountsViewModel.ProfileAccountsUiState.Loading ->
                    with(requireView()) {
                        // The list is hidden during Loading but keeps its adapter contents for
                        // when Default returns.
                        findViewById<RecyclerView>(R.id.profileAccountsRecyclerView).isVisible = false
                        findViewById<Group>(R.id.errorLoadingGroup).isVisible = false
                        findViewById<ShimmerFrameLayout>(R.id.accountItemsShimmer).isVisible = true
                        findViewById<FrameLayout>(R.id.chooseAccountFrameLayout).isVisible = false
                    }
                ProfileAccountsViewModel.ProfileAccountsUiState.Error ->
                    with(requireView()) {
                        findViewById<Group>(R.id.errorLoadingGroup).isVisible = true
                        findViewById<ShimmerFrameLayout>(R.id.accountItemsShimmer).isVisible = false
                        findViewById<RecyclerView>(R.id.profileAccountsRecyclerView).isVisible = false
                        findViewById<FrameLayout>(R.id.chooseAccountFrameLayout).isVisible = false
                    }
                ProfileAccountsViewModel.ProfileAccountsUiState.Default ->
                    with(requireView()) {
                        findViewById<RecyclerView>(R.id.profileAccountsRecyclerView).isVisible = true
                        findViewById<FrameLayout>(R.id.chooseAccountFrameLayout).isVisible =
                            (viewModel.accounts.value?.size ?: 0) > 1
                        findViewById<ShimmerFrameLayout>(R.id.accountItemsShimmer).isVisible = false
                        findViewById<Group>(R.id.errorLoadingGroup).isVisible = false
                    }
            }
        }
    }

    /**
     * The same id goes to the demo item and every trading item, so each header is told about the
     * selection in one pass.
     */
    private fun checkSelectedAccount(id: Long) {
        expandableDemoHeaderItem?.setSelectedId(id)
        expandableTradingHeaderItemsList.forEach {
            it.setSelectedId(id)
        }
    }
}
