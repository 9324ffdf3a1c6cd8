package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

private class BannersDoneObserver(private val thisApply: MediatorLiveData<Boolean>) :
    Observer<Boolean?> {
    override fun onChanged(o: Boolean?) {
        // Latches to true on the first false; null and true are ignored.
        if (thisApply.value != true && o == false) thisApply.value = true
    }
}
