/*
 * Lists trading symbols passed in through navigation arguments and, on a tap, navigates to that
 * symbol's tab screen through SymbolSelectViewModel. onCreate copies the argument into the view
 * model's _symbols LiveData. The observer registered in onActivityCreated feeds that value's
 * collection to the adapter, and onViewCreated wires the recycler view and the click handler. The
 * fragment itself never navigates; it only builds the action and passes it on.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.TradingSymbolSelectAdapter
import com.dalneza.brokstock.presentation.viewmodel.SymbolSelectViewModel
import com.dalneza.brokstock.ForYouDirections.actionGlobalToTabSymbolFragment
import com.dalneza.brokstock.utility.view.MarginItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_symbol_select_dialog.*

@AndroidEntryPoint
class SymbolSelectDialogFragment : Hilt_SymbolSelectDialogFragment() {

    override val viewModel: SymbolSelectViewModel by viewModels()
    private val args: SymbolSelectDialogFragmentArgs by navArgs()

    // Being lazy, one adapter lives for the whole fragment instance and is reused when the view is
    // recreated.
    val adapter: TradingSymbolSelectAdapter by lazy {
        TradingSymbolSelectAdapter(R.layout.item_symbol_news)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fmt_symbol_select_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        symbolListRecyclerView.addItemDecoration(
            MarginItemDecoration(
                marginVertical = resources.getDimensionPixelOffset(R.dimen.news_items_vertical_margin),
            )
        )
        symbolListRecyclerView.adapter = adapter
        // The tapped item is passed unchanged as the global action's argument.
        adapter.onItemClick = { viewModel.navigate(actionGlobalToTabSymbolFragment(it)) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel._symbols.observe(viewLifecycleOwner) {
            // Only the collection field of the posted value reaches the adapter.
            adapter.submitList(it.collection)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // postValue delivers later on the main thread. The observer added in onActivityCreated
        // still gets the value, because LiveData hands its latest value to a newly active
        // observer.
        viewModel._symbols.postValue(args.symbols)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
