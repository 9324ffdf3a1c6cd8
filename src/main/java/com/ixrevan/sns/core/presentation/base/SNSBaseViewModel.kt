package com.ixrevan.sns.core.presentation.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixrevan.sns.core.data.model.Error
import timber.log.Timber

/**
 * Base of the SDK's view models: progress, the screen's final result and error handling.
 */
abstract class SNSBaseViewModel : ViewModel() {

    val _showProgressLiveData = MutableLiveData<Boolean>()

    val _finishActionLiveData = MutableLiveData<Event<Any>>()

    open fun onHandleError(e: Error) {
        Timber.e("SDK error: %s", e.javaClass.simpleName)
    }
}
