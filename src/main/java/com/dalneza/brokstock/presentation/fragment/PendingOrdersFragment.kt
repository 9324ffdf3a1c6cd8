/*
 * Shows pending orders grouped by symbol in a RecyclerView and lets the user delete or undo
 * deleting each one. onActivityCreated registers the view model, starts a load, wires the adapter
 * and retry button, then observes uiState to switch between shimmer, error group and list.
 * setItems flattens each symbol into a title row followed by its order rows; each row's callbacks
 * pass that same flattened list back to the view model. After a successful delete,
 * UpdatePendingOrders is posted to the activity-scoped EventInformViewModel. Yes/no dialog events
 * are routed through handleDialogEvents.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.base.BaseFragment
import com.dalneza.brokstock.presentation.model.OrderSymbolModel
import com.dalneza.brokstock.presentation.model.OrderTitleModel
import com.dalneza.brokstock.presentation.model.OrderViewAdapterItem
import com.dalneza.brokstock.presentation.viewmodel.EventInformViewModel
import com.dalneza.brokstock.presentation.viewmodel.PendingOrdersViewModel
import com.dalneza.brokstock.presentation.viewmodel.YesNoDialogViewModel
import com.dalneza.brokstock.utility.setupToolbar
import com.dalneza.brokstock.utility.view.MarginHorizontalVerticalDecoration
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(BaseFragment::class)
class PendingOrdersFragment : Hilt_PendingOrdersFragment() {

    /**
     * Scoped to this fragment, so its state and any in-flight load live only as long as the
     * fragment.
     */
    override val viewModel by viewModels<PendingOrdersViewModel>()

    /**
     * Activity-scoped, so messages sent here reach any other component in the same activity that
     * observes this view model.
     */
    private val eventInformViewModel by activityViewModels<EventInformViewModel>()

    private val yesNoDialogViewModel by activityViewModels<YesNoDialogViewModel>()

    /**
     * Created once per fragment instance, so it outlives each view that onCreateView inflates.
     */
    private val universalListAdapter = UniversalListAdapter()

    override fun onDestroyView() {
        // Detaches the long-lived adapter from the RecyclerView that is being destroyed; this runs
        // before super while requireView() still returns the view.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fmt_pending_orders, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)

        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar))

        // Runs on every onActivityCreated, so a recreated view reloads its orders.
        viewModel.loadPortfolioActiveDeals()

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = universalListAdapter
            // Each call adds a decoration to a freshly inflated RecyclerView, so decorations do
            // not stack across view recreations.
            addItemDecoration(
            MarginHorizontalVerticalDecoration(
                marginVertical = resources.getDimensionPixelOffset(
                    R.dimen.recycler_item_margin_vertical
                )
            )
        )
        }

        // Retrying repeats the same load, so uiState goes back through Loading.
        requireView().findViewById<MaterialButton>(R.id.errorRefreshButton).setOnClickListener {
            viewModel.loadPortfolioActiveDeals()
        }

        viewModel.uiState.observe(viewLifecycleOwner) { loadOrdersUiState ->
            when (loadOrdersUiState) {
                PendingOrdersViewModel.UiState.Loading -> {
                    requireView().findViewById<View>(R.id.shimmer).isVisible = true
                    requireView().findViewById<Group>(R.id.loadingGroup).isVisible = false
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).isVisible = false
                    // Clears the old rows so stale orders do not flash when the list is shown
                    // again.
                    universalListAdapter.submitList(null)
                }
                PendingOrdersViewModel.UiState.LoadingError -> {
                    requireView().findViewById<View>(R.id.shimmer).isVisible = false
                    requireView().findViewById<Group>(R.id.loadingGroup).isVisible = true
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).isVisible = false
                }
                // Only shows a toast; visibility is left unchanged, so the current list stays on
                // screen.
                PendingOrdersViewModel.UiState.OrderDeleteError -> {
                    Toast.makeText(context, R.string.server_error, Toast.LENGTH_LONG).show()
                }
                is PendingOrdersViewModel.UiState.LoadingSuccess -> {
                    requireView().findViewById<View>(R.id.shimmer).isVisible = false
                    requireView().findViewById<Group>(R.id.loadingGroup).isVisible = false
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).isVisible = true

                    setItems(loadOrdersUiState.data)
                }
                is PendingOrdersViewModel.UiState.OrderDeleteSuccess -> {
                    // Visibility is not touched here, since the list is already showing from an
                    // earlier LoadingSuccess.
                    eventInformViewModel.sendMessage(EventInformViewModel.EventInform.UpdatePendingOrders)

                    setItems(loadOrdersUiState.data)
                }
            }
        }

        handleDialogEvents(yesNoDialogViewModel, viewModel)
    }

    // Builds a title row plus one row per order for every symbol that has orders
    private fun setItems(listOfOrderTitles: List<OrderSymbolModel>) {
        // This single list instance is captured by every row's delete and undo lambda and handed
        // to the view model as listToShow.
        val listOfOrderItemsAndTitles = ArrayList<UniversalListAdapter.ListAdapterClass>()

        requireView().findViewById<TextView>(R.id.noOrderAvailableTextView).isVisible = listOfOrderTitles.isEmpty()
        Timber.d("state.data ${listOfOrderTitles.size}")
        listOfOrderTitles.forEach {  titleModel ->
            if (titleModel.orders.isNullOrEmpty().not()) {
                listOfOrderItemsAndTitles.add(
                    UniversalListAdapter.ListAdapterClass(
                        universalData = OrderTitleModel(
                            value = titleModel
                        ),
                        res = R.layout.layout_order_rv_title
                    )
                )
                // orders cannot be null here, because the isNullOrEmpty check above skipped null
                // and empty symbols.
                titleModel.orders!!.forEach { order ->
                    listOfOrderItemsAndTitles.add(
                        UniversalListAdapter.ListAdapterClass(
                            universalData = OrderViewAdapterItem(
                                value = order,
                                onItemDeleteClick = {
                                    viewModel.deleteOrderInitialisation(
                                        deleteOrderModel = order,
                                        listToShow = listOfOrderItemsAndTitles
                                    )
                                },
                                onItemClick = null,
                                onUndoDeleteClick = {
                                    viewModel.undoDeleteOrderClick(listToShow = listOfOrderItemsAndTitles)
                                }
                            ),
                            res = R.layout.layout_order_rv
                        )
                    )
                }
            }
        }
        // This recomputes the flag set earlier from the flattened rows. For example, two symbols
        // that both have empty orders give a non-empty input but zero rows, so the "no orders"
        // text is still shown.
        requireView().findViewById<TextView>(R.id.noOrderAvailableTextView).isVisible = listOfOrderItemsAndTitles.isEmpty()
        // The adapter receives the same list object that the row callbacks pass to the view model.
        universalListAdapter.submitList(listOfOrderItemsAndTitles)
    }
}
