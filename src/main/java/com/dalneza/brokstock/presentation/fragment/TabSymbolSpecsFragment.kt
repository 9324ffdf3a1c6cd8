/*
 * Shows a symbol's trading specifications in a RecyclerView, built from the view model's UI state.
 * onCreate hands the symbol name from the navigation arguments to the view model.
 * onActivityCreated then observes symbolInfoUiState: while it is Loading a shimmer placeholder is
 * shown, and each Data state builds a new Groupie adapter. That adapter holds a session header
 * section followed by one expandable group per info group, and the companion helper turns each row
 * model into its displayed texts and an optional tooltip callback.
 */
package com.dalneza.brokstock.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.Stringable
import com.dalneza.brokstock.presentation.adapter.SymbolInfoGroupChildItem
import com.dalneza.brokstock.presentation.adapter.SymbolInfoGroupHeaderItem
import com.dalneza.brokstock.presentation.adapter.SymbolInfoHeaderItem
import com.dalneza.brokstock.presentation.model.SymbolInfoItemModel
import com.dalneza.brokstock.presentation.viewmodel.TabSymbolSpecsViewModel
import com.dalneza.brokstock.presentation.viewmodel.TabSymbolSpecsViewModel.SymbolInfoUiState.Data
import com.dalneza.brokstock.presentation.viewmodel.TabSymbolSpecsViewModel.SymbolInfoUiState.Loading
import com.dalneza.brokstock.utility.formatPercent
import com.facebook.shimmer.ShimmerFrameLayout
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

import dagger.hilt.android.AndroidEntryPoint

import java.math.BigDecimal

@AndroidEntryPoint
class TabSymbolSpecsFragment : Hilt_TabSymbolSpecsFragment() {

    override val viewModel: TabSymbolSpecsViewModel by viewModels()
    private val args: TabSymbolSpecsFragmentArgs by navArgs()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fmt_tab_symbol_specs, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // even though the view model lives on.
        viewModel.symbolInfoUiState.observe(viewLifecycleOwner, Observer { state ->
            val isLoading = when (state) {
                Loading -> true
                is Data -> {
                    val mainRecyclerView = requireView()
                        .findViewById<RecyclerView>(R.id.mainRecyclerView)

                    val sessionCurrentEndIn = state.sessionCurrentEndIn
                    val sessionNextStartIn = state.sessionNextStartIn
                    val sessions = state.sessions
                    val infoGroups = state.infoGroups

                    val onTooltipClicked = viewModel::onTooltipClicked

                    // Every Data emission builds a fresh adapter and replaces the old one, so
                    // expansion choices the user made are reset to the default.
                    GroupAdapter<GroupieViewHolder>().apply {
                        add(
                            Section(
                                SymbolInfoHeaderItem(
                                    sessionCurrentEndIn,
                                    sessionNextStartIn,
                                    sessions
                                )
                            )
                        )
                        // Each key is a string resource id for the group title, and each value
                        // holds pairs of a row title resource id and a nullable row model. Groups
                        // appear in the map's iteration order.
                        infoGroups.entries.forEachIndexed { i, group ->
                            add(
                                ExpandableGroup(
                                    SymbolInfoGroupHeaderItem(
                                        title = mainRecyclerView.context.getString(group.key)
                                    )
                                ).apply {
                                    // Only index 0 starts expanded; with three groups, only the
                                    // first shows its rows initially.
                                    isExpanded = i == 0
                                    group.value.forEach { (groupValueTitle, groupValueSubtitle) ->
                                        groupValueSubtitle?.let {
                                            add(
                                                getSymbolInfoGroupChildItem(
                                                    context = mainRecyclerView.context,
                                                    titleStringId = groupValueTitle,
                                                    model = it,
                                                    onTooltipClicked = onTooltipClicked,
                                                )
                                            )
                                        }
                                    }
                                }
                            )
                        }
                    }.let {
                        mainRecyclerView.adapter = it
                    }
                    false
                }
            }

            if (isLoading) {
                // isInvisible keeps the list's layout space while the shimmer covers it; isGone
                // below removes the shimmer from layout entirely.
                requireView().findViewById<RecyclerView>(R.id.mainRecyclerView).isInvisible = true
                requireView().findViewById<ShimmerFrameLayout>(R.id.itemsShimmer).isVisible = true
            } else {
                requireView().findViewById<RecyclerView>(R.id.mainRecyclerView).isVisible = true
                requireView().findViewById<ShimmerFrameLayout>(R.id.itemsShimmer).isGone = true
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before the view and observer exist, so the symbol is set before any state
        // is observed.
        viewModel.setSymbol(args.symbol.name)
    }

    companion object {
        // The value text is formatted according to the row's title resource.
        private fun getSymbolInfoGroupChildItem(
            context: Context,
            titleStringId: Int,
            model: SymbolInfoItemModel,
            onTooltipClicked: (Int) -> Unit
        ): SymbolInfoGroupChildItem {
            val title = context.getString(titleStringId)
            // A subtitle resource takes precedence over subtitleString; if both are null, the
            // subtitle is null.
            val subtitle = model.subtitleResId?.let { context.getString(it) } ?: model.subtitleString
            // The tooltip id is converted to Int and captured, so a click passes that id to
            // onTooltipClicked; with no id there is no callback.
            val onTooltip = model.tooltipStringResId?.toInt()?.let { tooltipStringResId ->
                { onTooltipClicked(tooltipStringResId) }
            }
            // An Int item is read as a string resource id and a Stringable formats itself. Any
            // other item is formatted by its row title: the commission type must be a BigDecimal,
            // or the cast throws; volume rows are inserted into the volume format string;
            // everything else uses toString.
            val value = when (val item = model.item) {
                is Int -> context.getString(item)
                is Stringable -> item.toString(context)
                else -> when (titleStringId) {
                    R.string.symbol_info_commission_type ->
                        (item as BigDecimal).formatPercent(context).toString()
                    R.string.symbol_info_volume_max,
                    R.string.symbol_info_volume_min,
                    R.string.symbol_info_volume_step ->
                        context.getString(R.string.fmt_symbol_info_volume, item)
                    else -> item.toString()
                }
            }
            return SymbolInfoGroupChildItem(title, subtitle, value, onTooltip)
        }
    }
}
