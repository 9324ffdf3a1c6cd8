/*
 * The view model owns all state as LiveData; observers push the list into the adapter and toggle
 * the buttons, while clicks go back to the view model, the three account actions with the account
 * that checkedAccount resolves from the current accounts and checked id.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.AccountSelectSimpleAdapter
import com.dalneza.brokstock.presentation.model.AccountModel
import com.dalneza.brokstock.presentation.viewmodel.AccountSelectViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Picks the primary account; the checked account's settings, deposit and withdrawal are reached
 * from here too.
 */
@AndroidEntryPoint
class AccountSelectDialogFragment : Hilt_AccountSelectDialogFragment() {

    /**
     * Scoped to this dialog fragment rather than the activity.
     */
    override val viewModel by viewModels<AccountSelectViewModel>()

    /**
     * Kept by the fragment, so onViewCreated reattaches the same adapter after the view is
     * recreated.
     */
    private val adapter = AccountSelectSimpleAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fmt_account_select_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.accountsRecyclerView).adapter = adapter
        // A tap only sets the checked id; the checkedAccountId observer then moves the adapter's
        // selection.
        adapter.onItemClick = { viewModel.updateCheckedAccountId(it.id) }

        view.findViewById<Button>(R.id.mainButton).setOnClickListener { viewModel.mainButtonClicked() }
        // Ignored while no listed account is checked.
        view.findViewById<Button>(R.id.accountSettingsButton).setOnClickListener {
            checkedAccount()?.let { viewModel.onAccountSettingsClicked(it) }
        }
        view.findViewById<Button>(R.id.depositButton).setOnClickListener {
            checkedAccount()?.let { viewModel.onDepositClicked(it) }
        }
        view.findViewById<Button>(R.id.withdrawButton).setOnClickListener {
            checkedAccount()?.let { viewModel.onWithdrawClicked(it) }
        }

        // The checked account depends on both observed values, so both observers redo the demo
        // buttons, whichever value arrives first.
        viewModel.accounts.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            val account = checkedAccount()
            // Demo accounts have no settings and no withdrawal.
            view.findViewById<Button>(R.id.accountSettingsButton).isVisible = account?.isDemo == false
            view.findViewById<Button>(R.id.withdrawButton).isVisible = account?.isDemo == false
        }
        // With no matching account the buttons hide, because null?.isDemo == false is false.
        viewModel.checkedAccountId.observe(viewLifecycleOwner) { id ->
            id?.let { adapter.selectAccount(it) }
            val account = checkedAccount()
            // Demo accounts have no settings and no withdrawal.
            view.findViewById<Button>(R.id.accountSettingsButton).isVisible = account?.isDemo == false
            view.findViewById<Button>(R.id.withdrawButton).isVisible = account?.isDemo == false
        }
        // INVISIBLE rather than GONE keeps the button's space while the progress bar shows.
        viewModel._isLoading.observe(viewLifecycleOwner) { loading ->
            view.findViewById<ProgressBar>(R.id.progressBar).isVisible = loading
            view.findViewById<Button>(R.id.mainButton).visibility =
                if (loading) View.INVISIBLE else View.VISIBLE
        }
        // Shows the main button's frame only while confirming is available.
        viewModel.confirmButtonIsAvailable.observe(viewLifecycleOwner) {
            view.findViewById<FrameLayout>(R.id.mainButtonFrameLayout).isVisible = it
        }
    }

    /**
     * Null when either value is unset or the id is not in the list.
     */
    private fun checkedAccount(): AccountModel? {
        val id = viewModel.checkedAccountId.value ?: return null
        return viewModel.accounts.value?.firstOrNull { it.id == id }
    }
}
