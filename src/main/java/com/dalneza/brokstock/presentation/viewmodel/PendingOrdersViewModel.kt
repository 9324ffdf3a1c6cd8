/*
 * Loads pending orders grouped by symbol, deletes them, and opens a symbol's trading screen.
 * loadPortfolioActiveDeals fills orderList and posts it through uiState. There are two delete
 * paths, and both call portfolioInteractor.closePendingOrder and then replace orderList with a
 * copy that lacks the order. The dialog path starts when orderForClosing is set before
 * onPositiveDialogClick, and it reports progress through dialogEvent. The undo path marks a row,
 * keeps its timer in deleteOrderJob, tracks the row in rowToDelete, and holds back list redraws
 * while a delete waits.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.R
import com.dalneza.brokstock.PortfolioDirections
import com.dalneza.brokstock.domain.interactor.PortfolioInteractor
import com.dalneza.brokstock.domain.interactor.TradingInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.mapper.PendingOrderModelsMapper
import com.dalneza.brokstock.presentation.mapper.SymbolInfoModelMapper
import com.dalneza.brokstock.presentation.model.OrderModel
import com.dalneza.brokstock.presentation.model.OrderSymbolModel
import com.dalneza.brokstock.presentation.model.OrderViewAdapterItem
import com.dalneza.brokstock.presentation.model.PendingOrderModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.dalneza.brokstock.presentation.res.ResourceHelper
import com.dalneza.brokstock.utility.Mapper
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.Currency

class PendingOrdersViewModel(
    val tradingInteractor: TradingInteractor,
    val symbolInfoModelMapper: SymbolInfoModelMapper,
    val helper: ResourceHelper,
    val analyticsManager: AnalyticsManager,
    val portfolioInteractor: PortfolioInteractor,
    val orderMapper: Mapper<PendingOrderModelsMapper.InputWrapper, PendingOrderModel>,
) : BaseViewModel(), IYesNoDialogConnectable {

    /**
     * Loading and LoadingError come from loadPortfolioActiveDeals. Both success states carry the
     * whole current orderList, not only the changed part.
     */
    sealed class UiState {
        data class LoadingSuccess(val data: List<OrderSymbolModel>) : UiState()
        data class OrderDeleteSuccess(val data: List<OrderSymbolModel>) : UiState()
        object Loading : UiState()
        object LoadingError : UiState()
        object OrderDeleteError : UiState()
    }

    private val _uiState: MutableLiveData<UiState> by lazy {
        MutableLiveData<UiState>()
    }

    /**
     * Null means there is no event to show. StateFlow keeps its last value, so dialogEventHandled
     * resets it to null to stop a later collector seeing the same event again.
     */
    private val _dialogEvent = MutableStateFlow<YesNoDialogViewModel.IncomingEvent?>(null)
    override val dialogEvent: StateFlow<YesNoDialogViewModel.IncomingEvent?> = _dialogEvent.asStateFlow()

    override fun dialogEventHandled() {
        _dialogEvent.value = null
    }

    /**
     * Must be set before the dialog's positive click, or that click does nothing. It is cleared on
     * a negative click and after a successful close, but kept after a failed one.
     */
    var orderForClosing: OrderModel? = null

    override fun onNegativeDialogClick() {
        orderForClosing = null
    }

    override fun onPositiveDialogClick() {
        orderForClosing?.let {
            closePendingOrder(it)
        }
    }

    private fun closePendingOrder(orderModel: OrderModel) {
        viewModelScope.launch {
            // The dialog shows Loading while the request runs and is sent Close on either outcome.
            _dialogEvent.value = YesNoDialogViewModel.IncomingEvent.Loading

            val response = portfolioInteractor.closePendingOrder(orderModel.accountId, orderModel.id)
            handleResponse(response, {
                _dialogEvent.value = YesNoDialogViewModel.IncomingEvent.Close
                _uiState.value = UiState.OrderDeleteError

            }) { _ ->
                // Drop the closed order from the symbol group that holds it
                orderList = orderList.map { symbolModel ->
                    val ordersReplaced = symbolModel.orders?.firstOrNull { it.id == orderModel.id }?.let {
                        // Runs only when this group holds the order, so a group with orders 1, 2,
                        // 3 and a deleted id of 2 becomes 1, 3. Other groups keep their list as it
                        // was.
                        symbolModel.orders.filter { it.id != orderModel.id }
                    } ?: symbolModel.orders
                    // A group whose orders are null stays null. A group emptied here stays in
                    // orderList with no orders.
                    symbolModel.copy(orders = ordersReplaced)
                }

                _dialogEvent.value = YesNoDialogViewModel.IncomingEvent.Close
                orderForClosing = null
                _uiState.value = UiState.OrderDeleteSuccess(orderList)
            }
        }
    }

    /**
     * The loaded groups. Each delete replaces this list with a filtered copy rather than changing
     * the groups in place.
     */
    var orderList: List<OrderSymbolModel> = emptyList()

    /** The row whose delete waits for [UNDO_DELETE_DELAY_MS], and the job that then carries it out. */
    private var rowToDelete: OrderViewAdapterItem? = null
    private var deleteOrderJob: Job? = null

    /** Set when a delete went through while another waited, so the list shows it later. */
    private var deletedNotShown = false

    /**
     * Marks the order's row in [listToShow] as deleted-with-undo and deletes the order once the
     * undo time passes. One delete waits at a time: an earlier one goes through at once.
     */
    fun deleteOrderInitialisation(deleteOrderModel: OrderModel, listToShow: List<UniversalListAdapter.ListAdapterClass>) {
        // Returns with nothing changed when no row in listToShow has the order's id.
        val row = listToShow.firstNotNullOfOrNull { listItem ->
            (listItem.universalData as? OrderViewAdapterItem)?.takeIf { it.value.id == deleteOrderModel.id }
        } ?: return
        // An earlier waiting delete has its timer cancelled and is sent at once. If the same row
        // is swiped again, no request goes out here and its timer simply starts over.
        rowToDelete?.let { earlier ->
            deleteOrderJob?.cancel()
            rowToDelete = null
            // The new row becomes rowToDelete right after this. So when the earlier request
            // finishes, it normally finds a delete waiting and sets deletedNotShown instead of
            // redrawing.
            if (earlier !== row) deletePendingOrder(earlier)
        }
        row.isDeletePending = true
        rowToDelete = row
        // rowToDelete is cleared before the request so that its success path redraws the list,
        // unless another delete starts during the request.
        deleteOrderJob = viewModelScope.launch {
            delay(UNDO_DELETE_DELAY_MS)
            rowToDelete = null
            deletePendingOrder(row)
        }
    }

    /** Undoes the waiting delete: its row in [listToShow] shows the order again and it stays. */
    fun undoDeleteOrderClick(listToShow: List<UniversalListAdapter.ListAdapterClass>) {
        // Once the delay has run out, cancelling no longer stops the request that
        // deletePendingOrder has already launched.
        deleteOrderJob?.cancel()
        deleteOrderJob = null
        rowToDelete = null
        // Every order row in listToShow is reset, not only the waiting one.
        listToShow.forEach { (it.universalData as? OrderViewAdapterItem)?.isDeletePending = false }
        // An earlier delete that succeeded while this one waited gets its redraw now.
        if (deletedNotShown) {
            deletedNotShown = false
            _uiState.value = UiState.OrderDeleteSuccess(orderList)
        }
    }

    /** Deletes the row's order; the list is redrawn only when no other delete waits (that would clear its row's state). */
    private fun deletePendingOrder(row: OrderViewAdapterItem) {
        viewModelScope.launch {
            val order = row.value
            val response = portfolioInteractor.closePendingOrder(order.accountId, order.id)
            handleResponse(response, {
                // The row shows the order as normal again. The error is posted first, and then, if
                // no delete waits, LoadingSuccess redraws from orderList, which still holds the
                // order.
                row.isDeletePending = false
                _uiState.value = UiState.OrderDeleteError
                if (rowToDelete == null) _uiState.value = UiState.LoadingSuccess(orderList)
            }) { _ ->
                orderList = orderList.map { symbolModel ->
                    symbolModel.copy(orders = symbolModel.orders?.filter { it.id != order.id })
                }
                // For example, order 5 is deleted while order 7 waits. The list drops 5 but stays
                // unshown until 7 is undone or its own delete finishes with nothing else waiting.
                deletedNotShown = true
                if (rowToDelete == null) {
                    deletedNotShown = false
                    _uiState.value = UiState.OrderDeleteSuccess(orderList)
                }
            }
        }
    }

    val uiState: MutableLiveData<UiState>
        get() = _uiState

    fun openPosition(symbol: String, currency: Currency) {
        viewModelScope.launch {
            // Only success is handled here. The currency passed to the trading screen comes from
            // the caller, not from the symbol info.
            val response = tradingInteractor.getSymbolInfo(symbol)
            handleResponse(response, success = {
                val model = symbolInfoModelMapper.map(it)
                navigate(
                    PortfolioDirections.actionGlobalToTabSymbolFragment(
                        SymbolTradingModel(
                            model.title,
                            model.fullTitle,
                            model.displayTitle,
                            model.icoPath,
                            model.category,
                            model.digits,
                            model.tradeStart,
                            model.allowTrade,
                            currency
                        )
                    ),

                    )
            })
        }
    }

    fun loadPortfolioActiveDeals() {
        viewModelScope.launch {
            // Loading is posted before the request, so the screen can show progress while it runs.
            _uiState.value = UiState.Loading
            val response = portfolioInteractor.getPortfolioActiveDeals()
            handleResponse(response, {
                _uiState.value = UiState.LoadingError
            }) { entity ->
                val symbols = entity.symbols?.map {
                    val symbolEntity = it
                    val orders = it.orders?.map {
                        orderMapper.map(
                            PendingOrderModelsMapper.InputWrapper(
                                entity.account,
                                symbolEntity,
                                it
                            )
                        )
                    }.orEmpty()
                    symbolEntity to orders
                }
                // Symbols with no orders are dropped. Icon, display title and category come from
                // the group's first order, and the title comes from the symbol entity. Null
                // symbols give an empty orderList.
                orderList = symbols?.mapNotNull {
                    if (it.second.isNotEmpty()) {
                        OrderSymbolModel(
                            it.second[0].iconUrl,
                            it.second[0].displayTitle,
                            it.first.title,
                            it.second[0].categoryTitle,
                            it.second.map {
                                // Keeps the PendingOrderModel fields that the list and the delete
                                // paths need.
                                OrderModel(
                                    it.id,
                                    it.accountId,
                                    it.action,
                                    it.priceOrder,
                                    it.priceSL,
                                    it.priceTP,
                                    it.currencyProfit,
                                    it.cost,
                                    it.currencyCode,
                                    it.volumeInitial
                                )
                            })
                    } else {
                        null
                    }
                }.orEmpty()
                _uiState.value = UiState.LoadingSuccess(orderList)
            }
        }
    }

    /** A delete still waiting when the screen goes for good is carried out: only an undo keeps the order. */
    @OptIn(DelicateCoroutinesApi::class)
    override fun onCleared() {
        super.onCleared()
        // rowToDelete is non-null only while an undo timer waits. viewModelScope is already
        // cancelled at this point, so the request runs in GlobalScope and its result is ignored.
        rowToDelete?.value?.let { order ->
            GlobalScope.launch { portfolioInteractor.closePendingOrder(order.accountId, order.id) }
        }
    }

    companion object {
        /** How long a deleted order's row offers its undo before the delete goes through. */
        const val UNDO_DELETE_DELAY_MS = 3000L
    }
}
