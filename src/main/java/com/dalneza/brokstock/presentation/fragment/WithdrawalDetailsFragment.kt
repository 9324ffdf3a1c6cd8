/*
 * Shows which withdrawal targets are available and routes to the card list or the bank account
 * list. onViewCreated wires the toolbar and the two navigation buttons, and onActivityCreated
 * registers the view model, starts the load and observes its UI state. Loading shows the shimmer
 * and hides both buttons. Data hides the shimmer and shows each button only when its instrument
 * key is in the returned list. Navigation is requested through the view model rather than done
 * directly.
 */
package com.dalneza.brokstock.presentation.fragment

import com.dalneza.brokstock.utility.setupToolbar
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.base.BaseFragment
import com.dalneza.brokstock.presentation.viewmodel.WithdrawalDetailsViewModel
import com.dalneza.brokstock.presentation.viewmodel.WithdrawalDetailsViewModel.UiState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_withdrawal_details.*

@AndroidEntryPoint
class WithdrawalDetailsFragment : Hilt_WithdrawalDetailsFragment() {

    // Scoped to this fragment by viewModels(), so the loaded state lasts across view recreation
    // but not past the fragment.
    override val viewModel: WithdrawalDetailsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fmt_withdrawal_details, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(toolbar)

        bankCardsButton.setOnClickListener {
            viewModel.navigate(ActionOnlyNavDirections(R.id.action_withdrawalDetailsFragment_to_cardListFragment))
        }

        bankAccountsButton.setOnClickListener {
            viewModel.navigate(ActionOnlyNavDirections(R.id.action_withdrawalDetailsFragment_to_bankAccountListFragment))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)

        errorRefreshButton.setOnClickListener {
            // Retry reruns the same load as the first call below.
            viewModel.loadWithdrawalTargets()
        }

        // Starting the load before observing loses nothing, because LiveData hands the latest
        // value to a new observer.
        viewModel.loadWithdrawalTargets()

        // The view lifecycle owner stops updates once the view is destroyed, so the synthetic view
        // references are not touched after that.
        viewModel._uiState.observe(viewLifecycleOwner, Observer {
            when (it) {
                is UiState.Loading -> {
                    shimmer.visibility = View.VISIBLE

                    loadingGroup.visibility = View.GONE

                    bankCardsButton.visibility = View.GONE
                    bankAccountsButton.visibility = View.GONE
                }
                is UiState.Data -> {

                    shimmer.visibility = View.GONE

                    loadingGroup.visibility = View.GONE

                    // contains is an exact string match. For example, paymentInstruments
                    // ["bankcard"] shows only the cards button, and "BankCard" would show neither.
                    bankAccountsButton.isVisible = it.accounts.paymentInstruments.contains(
                        "bankaccount"
                    )

                    bankCardsButton.isVisible = it.accounts.paymentInstruments.contains(
                        "bankcard"
                    )

                }
            }
        })
    }
}
