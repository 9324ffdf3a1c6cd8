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

/**
 * A lazy [MutableLiveData] loaded by [block] when first read; [onLoading] is told when the load
 * starts and ends, and [onError] is cleared when it starts.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> ViewModel.lazyLiveDataWithCallbacks(
    initialValue: T?,
    block: suspend () -> T,
    onLoading: (Boolean) -> Unit,
    onError: (Boolean) -> Unit
): Lazy<MutableLiveData<T>> = lazy(
    LazyLiveDataWithCallbacks(this, initialValue, block, { onError(false); onLoading(true) }, { onLoading(false) })
        as () -> MutableLiveData<T>
)
