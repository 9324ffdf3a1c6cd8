package com.dalneza.brokstock.utility

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Passes a value on only once no newer one has come for [timeoutMillis]; runs in [scope].
 */
fun <T> LiveData<T>.debounceInput(timeoutMillis: Long, scope: CoroutineScope): LiveData<T> =
    MediatorLiveData<T>().also { result ->
        var job: Job? = null
        result.addSource(this) { value ->
            job?.cancel()
            job = scope.launch {
                delay(timeoutMillis)
                result.value = value
            }
        }
    }
