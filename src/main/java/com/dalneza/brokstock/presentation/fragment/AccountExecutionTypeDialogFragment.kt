/*
 * Shows every account execution type as a dialog list and stores the user's pick in a view model
 * shared with the account settings flow. The fragment's own view model is created lazily and, the
 * first time only, linked to that shared view model. The list first marks the initial type, then
 * follows the selected-type LiveData. A click writes the choice to the shared model and navigates
 * up. The companion maps each type to its title and description string resources.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import com.dalneza.brokstock.utility.updateValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.AccountExecutionType
import com.dalneza.brokstock.presentation.adapter.AccountExecutionTypeAdapter
import com.dalneza.brokstock.presentation.viewmodel.AccountExecutionTypeViewModel
import com.dalneza.brokstock.presentation.viewmodel.AccountSettingsSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import java.util.Arrays

@AndroidEntryPoint
class AccountExecutionTypeDialogFragment : Hilt_AccountExecutionTypeDialogFragment() {

    override val viewModel: AccountExecutionTypeViewModel by lazy {
        val fragment: Fragment = this
        val ownerProducer = { fragment }
        val flowViewModel = fragment.createViewModelLazy(
            AccountExecutionTypeViewModel::class,
            { ownerProducer().viewModelStore }
        )
        // Linking is skipped when the view model already holds a shared model, for example when
        // the fragment is recreated while its view model store survives.
        if (!flowViewModel.value.isInitialized()) {
            try {
                // Shared view model scoped to the account settings navigation graph
                val factoryProducer: (() -> ViewModelProvider.Factory)? =
                    { fragment.defaultViewModelProviderFactory }
                // Lazy, so getBackStackEntry runs only when the shared model is read below, inside
                // this try, where its IllegalArgumentException is caught.
                val backStackEntry = lazy {
                    NavHostFragment.findNavController(fragment)
                        .getBackStackEntry(R.id.nav_graph_account_settings)
                }
                // The factory producer is never null, so the fragment's default factory is used
                // even though the store comes from the back stack entry.
                val sharedViewModel = fragment.createViewModelLazy(
                    AccountSettingsSharedViewModel::class,
                    { backStackEntry.value.viewModelStore },
                    { factoryProducer?.invoke() ?: backStackEntry.value.defaultViewModelProviderFactory }
                )
                // Reading value here creates or reuses the graph-scoped instance, so every screen
                // in that graph gets the same shared state.
                flowViewModel.value.setSharedViewModel(sharedViewModel.value)
            } catch (e: IllegalArgumentException) {
                // Without the graph, the shared model lives only as long as this fragment, so
                // selections are not seen by other screens.
                Timber.e(e)
                // No such graph on the back stack: scope the shared view model to this fragment
                val sharedOwnerProducer = { fragment }
                val sharedViewModel = fragment.createViewModelLazy(
                    AccountSettingsSharedViewModel::class,
                    { sharedOwnerProducer().viewModelStore }
                )
                flowViewModel.value.setSharedViewModel(sharedViewModel.value)
            }
        }
        flowViewModel.value
    }

    /**
     * Items follow the enum's declaration order.
     */
    val adapter = AccountExecutionTypeAdapter(
        Arrays.asList(*AccountExecutionType.values())
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fmt_account_execution_type, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recycler = requireView().findViewById<RecyclerView>(R.id.executionTypeRecycler)
        // The selection is written before navigating up, so the previous screen already sees the
        // new value when it resumes.
        adapter.onItemClick = { value ->
            with(viewModel) {
                sharedDataViewModel._selectedExecutionType.updateValue(value)
                navigateUp()
            }
        }
        recycler.adapter = adapter

        // If the drawable is missing, the list shows no dividers. Index -1 appends the decoration
        // after any existing ones.
        ContextCompat.getDrawable(requireContext(), R.drawable.bg_list_item_divider_start_margin)?.let { drawable ->
            requireView().findViewById<RecyclerView>(R.id.executionTypeRecycler)
                .addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                ).apply {
                    setDrawable(drawable)
                }, -1
            )
        }

        // Marks the starting choice only when the shared model has a non-null initial type.
        viewModel.sharedDataInitAccountExecutionType.value
            ?.let { adapter.accountExecutionType = it }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Tied to the view lifecycle, so updates stop once the view is destroyed. If the LiveData
        // already holds a value, it replaces the initial mark set in onViewCreated.
        viewModel.sharedDataSelectedAccountExecutionType.observe(viewLifecycleOwner) {
            adapter.accountExecutionType = it
        }
    }

    companion object {
        @JvmStatic
        fun getAccountExecutionTypeTypeResId(type: AccountExecutionType): Pair<Int, Int> =
            when(type) {
                AccountExecutionType.INSTANT_EXECUTION -> Pair(
                    R.string.account_execution_type_instant_title,
                    R.string.account_execution_type_instant_description
                )
                AccountExecutionType.MARKET_EXECUTION -> Pair(
                    R.string.account_execution_type_market_title,
                    R.string.account_execution_type_market_description
                )
            }
    }
}
