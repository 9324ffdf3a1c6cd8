/*
 * Shows deposit and withdrawal methods as two expandable groups in a RecyclerView, driven by
 * LiveData from the view model. Loading shows a shimmer placeholder, while Data and Error show the
 * list, and only Data rebuilds it through renderList. A header click goes back into
 * updateConditions, which finds groups by header type and flips their expansion. A separate
 * observer hides the disclaimer once the account exists.
 */
package com.dalneza.brokstock.presentation.fragment

import com.dalneza.brokstock.utility.setupToolbar
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.dalneza.brokstock.presentation.adapter.ConditionInputOutputItem
import com.dalneza.brokstock.presentation.adapter.ConditionsCardOperationsGroupHeaderItem
import com.dalneza.brokstock.presentation.base.BaseFragment
import com.dalneza.brokstock.presentation.model.OperationsModel
import com.dalneza.brokstock.presentation.viewmodel.ConditionInputOutputViewModel
import com.dalneza.brokstock.utility.view.ExpanableHorizontalDividerItemDecoration
import com.dalneza.brokstock.utility.view.MarginLeftRightItemDecoration
import com.dalneza.bcstrade.R
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_ superclass, which performs injection for this fragment.
 */
@AndroidEntryPoint
class ConditionsCardOperationsFragment :
    Hilt_ConditionsCardOperationsFragment() {
    /**
     * The view model is scoped to this fragment, so its LiveData outlives a view rebuild and is
     * replayed to the new view's observers.
     */
    override val viewModel by viewModels<ConditionInputOutputViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fmt_conditions_card_operations, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar))
        // Shows the disclaimer group while the value is false and hides it once it is true.
        viewModel.isAccountCreated.observe(viewLifecycleOwner) {
            requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.disclaimerNote).isGone =
                it
        }
        viewModel.paymentsState.observe(viewLifecycleOwner) {
            // A null state is ignored, so the list and shimmer keep whatever visibility they had.
            if (it != null) when (it) {
                is ConditionInputOutputViewModel.UiState.Data -> with(requireView()) {
                    findViewById<RecyclerView>(R.id.itemsRecyclerView).isVisible = true
                    findViewById<View>(R.id.shimmer).isVisible = false
                    // Each Data emission builds a fresh adapter. Any expansion the user set is
                    // therefore reset: deposits open and withdrawals closed.
                    renderList(
                        view = findViewById<RecyclerView>(R.id.itemsRecyclerView),
                        depositMethods = it.depositMethods,
                        withdrawalMethods = it.withdrawalMethods,
                        itemOnClick = viewModel::onTooltipClicked,
                        onTypeClick = ::updateConditions
                    )
                }
                // Error shows the list without re-rendering it, so it keeps the previous adapter's
                // rows, or shows nothing if Data never arrived.
                ConditionInputOutputViewModel.UiState.Error -> with(requireView()) {
                    findViewById<RecyclerView>(R.id.itemsRecyclerView).isVisible = true
                    findViewById<View>(R.id.shimmer).isVisible = false
                }
                // While loading, the list is hidden and the shimmer takes its place.
                ConditionInputOutputViewModel.UiState.Loading -> with(requireView()) {
                    findViewById<RecyclerView>(R.id.itemsRecyclerView).isVisible = false
                    findViewById<View>(R.id.shimmer).isVisible = true
                }
            }
        }
    }

    // Toggles every group whose header has the given type
    private fun updateConditions(type: ExpandableGroupType) {
        // This expects renderList to have set a GroupAdapter already. Header clicks only come from
        // items that renderList created, so the adapter exists by then.
        val adapter = requireView().findViewById<RecyclerView>(R.id.itemsRecyclerView).adapter as GroupAdapter<*>
        for (index in 0 until adapter.groupCount) {
            val group = adapter.getTopLevelGroup(index)
            var header: ConditionsCardOperationsGroupHeaderItem? = null
            // Scans each top-level group for its first header item, which renderList places at
            // position 0.
            for (position in 0 until group.itemCount) {
                val item = group.getItem(position)
                if (item is ConditionsCardOperationsGroupHeaderItem) {
                    header = item
                    break
                }
            }
            // Groups without a header, or with a different type, are skipped. In the adapter from
            // renderList each type appears once, so exactly one group flips.
            if (header != null && header.expandableGroupType == type) {
                (group as ExpandableGroup).run { isExpanded = !isExpanded }
                // After the flip, the header's optional update callback runs, if one is set.
                header.itemSwitchUpdate?.update()
            }
        }
    }

    companion object {
        /**
         * Lives in the companion object, so it reads no fragment state; the caller passes in the
         * view and both callbacks.
         */
        private fun renderList(
            view: RecyclerView,
            depositMethods: List<OperationsModel>,
            withdrawalMethods: List<OperationsModel>,
            itemOnClick: (proceedToReplenishment: Boolean, item: OperationsModel) -> Unit,
            onTypeClick: (ExpandableGroupType) -> Unit
        ) {
            // Clears every decoration before adding new ones. Without this, repeated Data
            // emissions would stack the margins and dividers.
            while (view.itemDecorationCount > 0) view.removeItemDecorationAt(0)
            view.addItemDecoration(
                MarginLeftRightItemDecoration(
                    view.resources.getDimensionPixelOffset(R.dimen.content_margin_horizontal)
                )
            )
            view.addItemDecoration(
                ExpanableHorizontalDividerItemDecoration(
                    view.context,
                    paddingSide = view.resources.getDimensionPixelOffset(R.dimen.content_margin_horizontal)
                )
            )
            // The header shows the list size as its count; for example, three deposit methods give
            // 3.
            val containerDepositMethods = ExpandableGroup(
                ConditionsCardOperationsGroupHeaderItem(
                    ExpandableGroupType.REPLENISHMENT,
                    view.context.getString(R.string.replenishment_with_title),
                    depositMethods.size,
                    onTypeClick
                )
            )
            // Only the deposit group starts expanded. The withdrawal group keeps ExpandableGroup's
            // default.
            containerDepositMethods.isExpanded = true
            GroupAdapter<GroupieViewHolder>().apply {
                depositMethods.forEach {
                    // Deposit items are flagged true and withdrawal items false. Both share
                    // itemOnClick, which here is viewModel.onTooltipClicked.
                    containerDepositMethods.add(
                        ConditionInputOutputItem(
                            isDepositReplenishment = true,
                            operationsModel = it,
                            tooltipClickListener = itemOnClick
                        )
                    )
                }
                // The deposit group is added first, so it is top-level group 0 and withdrawals are
                // group 1.
                add(containerDepositMethods)
                add(
                    ExpandableGroup(
                        ConditionsCardOperationsGroupHeaderItem(
                            ExpandableGroupType.WITHDRAW,
                            view.context.getString(R.string.withdraw_with_title),
                            withdrawalMethods.size,
                            onTypeClick
                        )
                    ).apply {
                        withdrawalMethods.forEach {
                            add(
                                ConditionInputOutputItem(
                                    isDepositReplenishment = false,
                                    operationsModel = it,
                                    tooltipClickListener = itemOnClick
                                )
                            )
                        }
                    }
                )
            }.also {
                // Setting the adapter replaces the previous one along with all of its groups.
                view.adapter = it
            }
        }
    }

    /**
     * Tags each header so that updateConditions can match a click to its group.
     */
    enum class ExpandableGroupType{ REPLENISHMENT, WITHDRAW}
}
