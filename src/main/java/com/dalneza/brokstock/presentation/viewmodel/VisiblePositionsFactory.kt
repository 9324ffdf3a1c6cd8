/*
 * Creates a fresh, empty LiveData for the mutable string set of visible positions, and each call
 * returns a separate instance.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

internal object VisiblePositionsFactory : () -> MutableLiveData<MutableSet<String>> {
    override fun invoke(): MutableLiveData<MutableSet<String>> {
        return MutableLiveData()
    }
}
