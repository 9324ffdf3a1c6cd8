/*
 * Latches the mediator to true the first time an observed value is false; later values never reset
 * it.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

private class BannersDoneObserver(private val mediator: MediatorLiveData<Boolean>) :
    Observer<Boolean?> {
    override fun onChanged(o: Boolean?) {
        if (mediator.value != true && o == false) mediator.value = true
    }
}
