/*
 * Each call returns a new, empty MutableLiveData exposed as read-only LiveData; it holds no value
 * until one is set.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object ReloadCollectionsLiveDataLambda : () -> LiveData<Unit?> {
    override fun invoke(): LiveData<Unit?> {
        return MutableLiveData()
    }
}
