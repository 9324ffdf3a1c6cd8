package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.base.BaseViewModel
import javax.inject.Inject

class OperationsInfoDialogViewModel @Inject constructor() : BaseViewModel() {

    internal val _data: MutableLiveData<UiState> by lazy { MutableLiveData() }
    /**
     * The dialog is in exactly one state: loading, error, or a title with its list rows.
     */
    sealed class UiState {
        object Loading : UiState()
        object Error : UiState()
        data class Data(val title: String, val data: List<UniversalListAdapter.ListAdapterClass>) : UiState()
    }
}
