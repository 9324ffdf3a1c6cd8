/*
 * Shared base view model for error screens. SNSBaseErrorFragment observes its close-action stream
 * and passes each unhandled error to the activity.
 */
package com.ixrevan.sns.presentation.screen.error

import com.ixrevan.sns.core.data.model.Error as SNSError
import com.ixrevan.sns.core.presentation.base.ActionLiveData
import com.ixrevan.sns.core.presentation.base.Event
import com.ixrevan.sns.presentation.screen.base.SNSBaseViewModel

abstract class SNSBaseErrorViewModel : SNSBaseViewModel() {

    val _closeActionLiveData = ActionLiveData<Event<SNSError>>()
}
