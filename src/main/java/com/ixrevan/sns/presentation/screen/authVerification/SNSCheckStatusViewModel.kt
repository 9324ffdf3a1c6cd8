package com.ixrevan.sns.presentation.screen.authVerification

import androidx.lifecycle.MutableLiveData
import com.ixrevan.sns.core.presentation.base.Event
import com.ixrevan.sns.presentation.screen.base.SNSBaseViewModel

/** The outcome of a confirmation by code. */
internal class SNSCheckStatusViewModel : SNSBaseViewModel() {

    /** The user asked to confirm again. */
    val tryAgainActionLiveData = MutableLiveData<Event<Unit>>()

    fun onTryAgainClick() {
        tryAgainActionLiveData.value = Event(Unit)
    }
}
