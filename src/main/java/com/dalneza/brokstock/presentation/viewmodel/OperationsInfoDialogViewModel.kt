/*
 * Turns an operation's parameters into a titled list state. Each parameter becomes one adapter row
 * that carries a shared swap-tooltip callback.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.portfilio.operations.OperationDisplayModel
import com.dalneza.brokstock.presentation.model.portfilio.operations.OperationParamsModel
import com.dalneza.bcstrade.R
import javax.inject.Inject

class OperationsInfoDialogViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Created on first access and exposed as internal, so the dialog can observe it.
     */
    internal val _data: MutableLiveData<UiState> by lazy { MutableLiveData() }

    /** Shows the operation's title and one row per parameter; a swap row's tooltip icon opens the swap tooltip. */
    fun setArgs(data: OperationParamsModel) {
        // One action is shared by all rows. It holds this view model, so invoking it shows the
        // tooltip here.
        val swapTooltip = SwapTooltipAction(this)
        _data.value = UiState.Data(data.title, data.params.map {
            UniversalListAdapter.ListAdapterClass(OperationDisplayModel(it, swapTooltip), R.layout.item_universal_operation_param)
        })
    }
    /**
     * setArgs only ever produces Data.
     */
    sealed class UiState {
        object Loading : UiState()
        object Error : UiState()
        data class Data(val title: String, val data: List<UniversalListAdapter.ListAdapterClass>) : UiState()
    }
}
