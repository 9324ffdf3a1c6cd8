/*
 * Holds state for a yes/no dialog: a LiveData of UIState that starts as Loading, and a StateFlow
 * of the latest click that starts as null. Neither value is written here, and both backing fields
 * are internal.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.presentation.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class YesNoDialogViewModel : BaseViewModel() {

    sealed class UIState {
        object Loading : UIState()
        data class Data(val title: String) : UIState()
        object Dismiss : UIState()
    }

    sealed class IncomingEvent {
        object Loading : IncomingEvent()
        object Close : IncomingEvent()
    }

    sealed class ClickEvent {
        object Positive : ClickEvent()
        object Negative : ClickEvent()
    }

    internal val _state: MutableLiveData<UIState> by lazy { MutableLiveData<UIState>(UIState.Loading) }

    /**
     * A StateFlow skips a value equal to its current one, so setting the same click object twice
     * in a row emits only once.
     */
    internal val _clickEvent = MutableStateFlow<ClickEvent?>(null)
    val clickEvent: StateFlow<ClickEvent?> = _clickEvent.asStateFlow()
}
