/*
 * Holds observable string resource ids for a tooltip dialog's title and body; each LiveData starts
 * empty.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.presentation.base.BaseViewModel

class ToolTipDialogViewModel : BaseViewModel() {
	val tooltipTitleStringResId by lazy { MutableLiveData<Int>() }
	val tooltipStringResId by lazy { MutableLiveData<Int>() }
}
