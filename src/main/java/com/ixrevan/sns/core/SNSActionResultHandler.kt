package com.ixrevan.sns.core

/**
 * Asked when an action (e.g. a face check) has its answer; the host decides whether the flow goes on.
 */
fun interface SNSActionResultHandler {
    fun onActionResult(actionId: String, actionType: String, answer: String?, allowContinuing: Boolean): SNSActionResult
}
