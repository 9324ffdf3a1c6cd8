package com.dalneza.brokstock.utility

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * A [MutableLiveData] initializer which supports suspend functions in property initialization.
 * This initializer simply launches a new coroutine to run the provided suspend function and
 * initialize the LiveData when its value becomes available.
 */
internal class LazyLiveDataWithCallbacks(
    private val viewModel: ViewModel,
    private val initialValue: Any?,
    private val valueInitializer: (suspend () -> Any?)?,
    private val doOnStart: (() -> Unit)?,
    private val doOnFinish: (() -> Unit)?,
) : () -> MutableLiveData<Any?> {

    /** Launches a new coroutine to initialize the [MutableLiveData] */
    override fun invoke(): MutableLiveData<Any?> {
        // A null initialValue leaves the LiveData unset rather than holding null, so observers get
        // nothing until the initializer posts.
        val data = if (initialValue != null) MutableLiveData<Any?>(initialValue) else MutableLiveData()
        valueInitializer?.let {
            // Runs in viewModelScope and is cancelled with the ViewModel. If the initializer
            // throws or is cancelled, doOnFinish is skipped.
            viewModel.viewModelScope.launch {
                doOnStart?.invoke()
                // postValue delivers later on the main thread, so doOnFinish may run before
                // observers see the value.
                data.postValue(it())
                doOnFinish?.invoke()
            }
        }
        return data
    }
}
