package com.ixrevan.sns.presentation.dialogs.bottomsheet

import com.ixrevan.sns.core.presentation.base.Event
import com.ixrevan.sns.presentation.screen.base.SNSBaseViewModel

/** The agreement's screen. */
internal class TermsAndConditionsFragmentVM : SNSBaseViewModel() {

    /** Accepting closes the agreement; the list below goes on. */
    fun onAcceptPressed() {
        closeLiveData.value = Event(Unit)
    }

    val closeLiveData = androidx.lifecycle.MutableLiveData<Event<Unit>>()
}
