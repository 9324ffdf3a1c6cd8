/*
 * Holds the state shared by screens that inspect and edit one portfolio entry, either an opened
 * position or a pending order, as lazily created LiveData fields. Callers set _openedPositionModel
 * or _pendingOrderModel before _isOpenedPosition, because _quotes reads the matching model only
 * when that flag changes. Save requests go out through the two SingleLiveEvent fields.
 * compileSaveChangesUiState folds the loading and error flags into one SaveChangesUiState, and the
 * two observer classes call it whenever either flag changes.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.domain.entity.UpdateOpenedPositionEntity
import com.dalneza.brokstock.domain.entity.UpdatePendingOrderEntity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dalneza.brokstock.domain.entity.TradingPositionCloseType
import com.dalneza.brokstock.domain.interactor.TradingInteractor
import com.dalneza.brokstock.presentation.base.SharedDataViewModel
import com.dalneza.brokstock.presentation.mapper.QuoteModelMapper
import com.dalneza.brokstock.presentation.model.OpenedPositionModel
import com.dalneza.brokstock.presentation.model.PendingOrderModel
import com.dalneza.brokstock.presentation.model.QuoteModel
import com.dalneza.brokstock.utility.SingleLiveEvent
import kotlinx.coroutines.flow.map

class PortfolioDetailedEntitySharedViewModel(
    private val tradingInteractor: TradingInteractor,
    private val quoteModelMapper: QuoteModelMapper,
) : SharedDataViewModel() {

    val isSaveChangesLoading: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    val isSaveChangesError: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    sealed class SaveChangesUiState {
        object Loading : SaveChangesUiState()
        object Error : SaveChangesUiState()
        object Default : SaveChangesUiState()
    }


    /**
     * Both close types start as BY_PRICE, so observers get a value before the user picks one.
     */
    val _stopLossCloseType: MutableLiveData<TradingPositionCloseType> by lazy {
        MutableLiveData<TradingPositionCloseType>(TradingPositionCloseType.BY_PRICE)
    }
    val _takeProfitCloseType: MutableLiveData<TradingPositionCloseType> by lazy {
        MutableLiveData<TradingPositionCloseType>(TradingPositionCloseType.BY_PRICE)
    }
    val _quotes: LiveData<QuoteModel> by lazy {
        // Each new flag value swaps the quote source, and the previous stream stops feeding this
        // LiveData.
        _isOpenedPosition.switchMap { isOpenedPosition ->
            val symbol = if (isOpenedPosition) {
                _openedPositionModel.value?.symbol
            } else {
                _pendingOrderModel.value?.symbol
            }

            if (symbol != null) {
                tradingInteractor.quotesFlow(symbol)
                    .map { quoteModelMapper.map(it) }
                    .asLiveData(viewModelScope.coroutineContext)
            } else {
                // With no symbol, the empty builder yields a LiveData that never emits, so no
                // quote arrives until the flag is set again.
                liveData<QuoteModel>  {}
            }
        }
    }
    val _openedPositionModel: MutableLiveData<OpenedPositionModel> by lazy {
        MutableLiveData<OpenedPositionModel>()
    }

    val _pendingOrderModel: MutableLiveData<PendingOrderModel> by lazy {
        MutableLiveData<PendingOrderModel>()
    }

    val _isOpenedPosition: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    val _openedPositionSaveChangesParams: SingleLiveEvent<UpdateOpenedPositionEntity> by lazy {
        SingleLiveEvent<UpdateOpenedPositionEntity>()
    }

    val _pendingOrderSaveChangesParams: SingleLiveEvent<UpdatePendingOrderEntity> by lazy {
        SingleLiveEvent<UpdatePendingOrderEntity>()
    }

    // Loading takes precedence over an error.
    internal fun compileSaveChangesUiState(isLoading: Boolean?, isError: Boolean?): SaveChangesUiState =
        when {
            // Null counts as false for both flags: (null, null) gives Default and (false, true)
            // gives Error.
            isLoading == true -> SaveChangesUiState.Loading
            isError == true -> SaveChangesUiState.Error
            else -> SaveChangesUiState.Default
        }

}
