/*
 * Supplies a screen with the primary account's open positions and their live profit and loss as
 * LiveData. positions mirrors whatever is set into _positions. Each time the shared view model's
 * refreshPositions fires, positions reloads open positions, narrows the list and prunes
 * _chartDeals. positionsFlow follows the primary account and the current position list, and maps a
 * profit-and-loss flow for those ids into models.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dalneza.brokstock.domain.entity.OpenedPositionListEntity
import com.dalneza.brokstock.domain.entity.PositionPLEntity
import com.dalneza.brokstock.domain.interactor.PortfolioInteractor
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.base.FlowViewModel
import com.dalneza.brokstock.presentation.model.ChartDealModel
import com.dalneza.brokstock.presentation.model.OpenedPositionModel
import com.dalneza.brokstock.presentation.model.PositionPLModel
import com.dalneza.brokstock.utility.Mapper
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class DealPositionsViewModel(
        manager: ClientManager,
        private val portfolioInteractor: PortfolioInteractor,
        private val positionPLModelMapper: Mapper<PositionPLEntity,PositionPLModel>,
        private val openPositionsModelMapper: Mapper<OpenedPositionListEntity,List<OpenedPositionModel>>
) : FlowViewModel<PortfolioSharedViewModel>() {

    /**
     * Values set here pass straight through to positions.
     */
    internal val _positions: MutableLiveData<List<OpenedPositionModel>> by lazy {
        MutableLiveData<List<OpenedPositionModel>>()
    }

    val positions: MediatorLiveData<List<OpenedPositionModel>> by lazy {
        MediatorLiveData<List<OpenedPositionModel>>().apply {
            addSource(_positions){value = it}
            // Each refresh signal starts a reload for the primary account id, which may be null.
            addSource(sharedDataViewModel.refreshPositions){
                viewModelScope.launch {
                    val accountId = manager.primaryAccount.value?.id
                    val result = portfolioInteractor.getOpenedPositions(accountId)
                    // If positions has no value yet, the filter below yields an empty list,
                    // because no refreshed id can match.
                    result.handleResponse {entity ->
                        val openedPositions = openPositionsModelMapper.map(entity)
                        // Keep only refreshed positions that are already shown
                        val updatedOpenPositions = openedPositions.filter { val old = positions.value;old?.any { oldPos-> oldPos.id == it.id } == true }
                        // Drop chart deals whose position is no longer open
                        _chartDeals.value?.let {
                            // Example: if chart deals point at positions 1 and 3 and the reload
                            // returns 1 and 2, only the deal for 1 remains.
                            _chartDeals.value = it.filter{ chd -> openedPositions.any{op->op.id == chd.positionId}}
                        }
                        positions.value = updatedOpenPositions
                    }
                }
            }
        }
    }

    /**
     * Holds chart deals linked to positions by positionId and is pruned on each successful
     * refresh.
     */
    val _chartDeals: MutableLiveData<List<ChartDealModel>> by lazy {
        MutableLiveData<List<ChartDealModel>>()
    }

    /**
     * Re-subscribes whenever the account or the position list changes. A null account gives a
     * LiveData that never emits.
     */
    val positionsFlow: LiveData<PositionPLModel> =
            manager.primaryAccount.switchMap {account-> account?.let{ positions.switchMap { positionsList->
                val ids = positionsList.map { it.id }
                // distinctUntilChanged drops repeated equal models so observers aren't notified
                // twice.
                portfolioInteractor.positionsPLFlow(account.id,ids).map {
                    positionPLModelMapper.map(it)
                }.distinctUntilChanged().asLiveData()
            }} ?: liveData {  } }

}
