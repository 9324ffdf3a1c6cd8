/*
 * Shows a paged payment history for the selected account, under a header with the account's name,
 * type and balance. LiveData from the view model drives the header shimmer, the account switcher
 * and the adapter's currency. Each new history flow replaces the previous collection job and feeds
 * its pages into the adapter. A separate collector on the adapter's load states toggles the list
 * shimmer and, on refresh errors, empties the list. The adapter is attached in onViewCreated and
 * detached in onDestroyView.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import com.dalneza.brokstock.utility.setupToolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.repository.PaymentsRepo
import com.dalneza.brokstock.presentation.adapter.PaymentHistoryAdapter
import com.dalneza.brokstock.presentation.adapter.PaymentHistoryItem
import com.dalneza.brokstock.presentation.base.flowViewModels
import com.dalneza.brokstock.presentation.model.AccountShowFunds
import com.dalneza.brokstock.presentation.viewmodel.PaymentsHistoryViewModel
import com.dalneza.brokstock.presentation.viewmodel.PaymentsSharedViewModel
import com.dalneza.brokstock.utility.formatAmount

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.fmt_payments_history.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class PaymentsHistoryFragment : Hilt_PaymentsHistoryFragment() {

    override val viewModel by flowViewModels<PaymentsHistoryViewModel, PaymentsSharedViewModel>(R.id.nav_graph_payments)

    /**
     * Created once per fragment instance, so it outlives view recreation; this is why
     * onDestroyView unhooks it from the RecyclerView.
     */
    val historyAdapter = PaymentHistoryAdapter()

    /**
     * Holds the collection of the current history flow so a newer flow can cancel it, keeping two
     * streams from submitting into the adapter at once.
     */
    private var historyJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fmt_payments_history, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        registerViewModel(viewModel, false)

        // The texts become invisible rather than gone, so the header keeps its size while the
        // shimmer covers it.
        viewModel.accountInfoIsLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                accountInfoShimmer.isVisible = true
                accountTypeTextView.isInvisible = true
                accountAmountTextView.isInvisible = true
            } else {
                accountInfoShimmer.isVisible = false
                accountTypeTextView.isVisible = true
                accountAmountTextView.isVisible = true
            }
        }

        // When the account cannot be changed, the header stops taking clicks and the dropdown
        // arrow is hidden.
        viewModel.sharedDataViewModel.isAccountChangeable.observe(viewLifecycleOwner) {
            accountChangeView.isClickable = it
            accountDropdownArrowImageView.isVisible = it
        }

        // A null account leaves the previous header text and adapter currency untouched.
        viewModel.selectedAccount.observe(viewLifecycleOwner) {
            if (it != null) {
                historyAdapter.currency = it.currency
                accountTypeTextView.text =
                    resources.getString(
                        R.string.fmt_account_select_account_name_type,
                        it.name,
                        it.type,
                    )
                accountAmountTextView.text =
                    formatAmount(it.balance, it.currency)
            }
        }

        viewModel.history.observe(viewLifecycleOwner) {
            // The old job is cancelled first; otherwise it would keep collecting the previous flow
            // alongside the new one.
            historyJob?.cancel()
            historyJob = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                // collectLatest cancels a suspended submitData when newer PagingData arrives, and
                // the empty-list text is hidden before each submission.
                it.collectLatest { data ->
                    emptyListTextView.isVisible = false
                    historyAdapter.submitData(data)
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this@PaymentsHistoryFragment.setupToolbar(toolbar)

        accountChangeView.setOnClickListener {
            viewModel.navigate(PaymentsFragmentDirections.actionGlobalAccountSelect(AccountShowFunds.BALANCE))
        }

        historyRecyclerView.adapter = historyAdapter
        // The handler casts every clicked item to DefaultItem, and it does nothing while no
        // account is selected.
        historyAdapter.onItemClick = { item ->
            item as PaymentHistoryItem.DefaultItem
            viewModel.selectedAccount.value?.let { currentAccount ->
                viewModel.navigate(
                    PaymentsHistoryFragmentDirections.actionPaymentsHistoryFragmentToPaymentsHistoryItemDetailDialogFragment(
                        currentAccount,
                        item.model,
                    )
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            historyAdapter.loadStateFlow.collectLatest { loadStateList ->
                val refreshLoadState = loadStateList.refresh
                // Only a finished refresh is examined; an append or prepend error does not reach
                // this branch.
                if (refreshLoadState !is LoadState.Loading) {
                    when (refreshLoadState) {

                        is LoadState.Error -> {
                            refreshLoadState.error.run {
                                // The refresh error is cast to PaymentsRepo.GetHistoryException,
                                // and its inner code picks the reaction.
                                this as PaymentsRepo.GetHistoryException
                            }.error.run {
                                when (this.code) {
                                    // Code 1 clears the list without any message, code 2 clears it
                                    // and shows the empty text, and any other code keeps the
                                    // current rows.
                                    1 -> {
                                        // Submission runs in its own coroutine so the suspending
                                        // submitData cannot hold up this load-state collector.
                                        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                                            historyAdapter.submitData(PagingData.empty())
                                        }
                                    }
                                    2 -> {
                                        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                                            historyAdapter.submitData(PagingData.empty())
                                            // This text stays visible until the next history data
                                            // arrives, which hides it again before submitting.
                                            emptyListTextView.isVisible = true
                                        }
                                    }
                                    else -> {}
                                }
                            }
                        }

                        else -> {}

                    }
                }

                // For example, a Loading refresh shows the shimmer and makes the list invisible;
                // NotLoading or Error hides the shimmer and shows the list.
                if (refreshLoadState is LoadState.Loading) {
                    historyShimmerLayout.isVisible = true
                    historyRecyclerView.isInvisible = true
                } else {
                    historyShimmerLayout.isVisible = false
                    historyRecyclerView.isVisible = true
                }
            }
        }
    }

    override fun onDestroyView() {
        // Runs before super because the adapter field outlives the view, and the destroyed
        // RecyclerView would otherwise stay attached to it.
        historyRecyclerView.adapter = null
        super.onDestroyView()
    }

}
