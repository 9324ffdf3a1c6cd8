/*
 * Runs the suspend block, then posts its result to the LiveData.
 */
package com.dalneza.brokstock.utility

import androidx.lifecycle.MutableLiveData

suspend fun LazyLiveDataHost.postLazyLiveDataValue(
    data: MutableLiveData<Any?>,
    block: suspend () -> Any?
) {
    data.postValue(block())
}
