/*
 * Shows a dialog listing accounts for the user to pick from, with all selection state kept in
 * AccountSelectViewModel. onCreate may attach the shared payments view model and hands the nav-arg
 * funds source to the adapter. onViewCreated binds the list and the main button, and
 * onActivityCreated starts observing the view model. Observers push the account list, the checked
 * id, the loading flag and the confirm availability back into the adapter and views. Item taps
 * only report an id upward, and the highlight comes back through the checkedAccountId observer.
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
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.AccountSelectSimpleAdapter
import com.dalneza.brokstock.presentation.viewmodel.AccountSelectViewModel
import com.dalneza.brokstock.presentation.viewmodel.PaymentsSharedViewModel
import com.dalneza.brokstock.utility.view.MarginItemDecoration
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountSelectSimpleDialogFragment : Hilt_AccountSelectSimpleDialogFragment() {

    /**
     * Scoped to this fragment, unlike the PaymentsSharedViewModel it may be given in onCreate.
     */
    override val viewModel by viewModels<AccountSelectViewModel>()

    private val args: AccountSelectSimpleDialogFragmentArgs by navArgs()

    /**
     * Created with the fragment instance rather than the view, so a recreated view reuses this
     * adapter and its current list.
     */
    val adapter = AccountSelectSimpleAdapter()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The adapter does not highlight the tapped item itself; the view model's checkedAccountId
        // change drives selectAccount below.
        adapter.onItemClick = {
            viewModel.updateCheckedAccountId(it.id)
        }

        viewModel.accounts.observe(viewLifecycleOwner, {
            adapter.submitList(it)
        })

        viewModel.checkedAccountId.observe(viewLifecycleOwner, {
            // A null id means no account is checked yet, so the adapter's current selection is
            // left untouched.
            it?.let {
                adapter.selectAccount(it)
            }
        })

        viewModel._isLoading.observe(viewLifecycleOwner, {
            val progressBar = requireView().findViewById<ProgressBar>(R.id.progressBar)
            val mainButton = requireView().findViewById<Button>(R.id.mainButton)

            if (it) {
                progressBar.visibility = View.VISIBLE
                // INVISIBLE keeps the button's layout space while the progress bar shows, whereas
                // GONE is used for the bar once loading ends.
                mainButton.visibility = View.INVISIBLE
            } else {
                progressBar.visibility = View.GONE
                mainButton.visibility = View.VISIBLE
            }
        })

        viewModel.confirmButtonIsAvailable.observe(viewLifecycleOwner, {
            val mainButtonFrameLayout =
                requireView().findViewById<FrameLayout>(R.id.mainButtonFrameLayout)
            // Hides the whole frame around the button, not just the button, when confirming is not
            // available.
            mainButtonFrameLayout.isVisible = it
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (args.selectForPayments) {
            // Scoped to the payments graph this dialog belongs to, or for the withdrawal's copy to the
            // nav host graph the withdrawal screens take theirs from, so this is the same
            // PaymentsSharedViewModel instance the screen under it gets. It is only
            // attached when selecting for payments; otherwise paymentsSharedViewModel is left as it is.
            val navController = NavHostFragment.findNavController(this)
            val graphId = if (navController.currentDestination?.parent?.id == R.id.withdrawal_process) navController.graph.id else R.id.nav_graph_payments
            val sharedViewModel: PaymentsSharedViewModel by navGraphViewModels(graphId) { defaultViewModelProviderFactory }
            viewModel.paymentsSharedViewModel = sharedViewModel
        }

        // Set in onCreate, which runs before onActivityCreated submits any list.
        adapter.fundsSource = args.fundsSource
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fmt_account_select_simple_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.accountsRecyclerView).adapter = adapter

        // Each view creation gets a fresh RecyclerView, so this decoration is added once per list.
        view.findViewById<RecyclerView>(R.id.accountsRecyclerView).addItemDecoration(
            MarginItemDecoration(
                0,
                resources.getDimensionPixelOffset(R.dimen.news_items_vertical_margin))
        )

        // What confirming does is decided entirely by the view model.
        view.findViewById<Button>(R.id.mainButton).setOnClickListener { viewModel.mainButtonClicked() }
    }

}
