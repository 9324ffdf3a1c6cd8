/*
 * Reports SumSub SDK state changes. An instance is itself a function that takes the new state and
 * then the previous one, so it can be handed to the SDK as its state-change callback. Each call
 * writes a debug log, passes both states on to the optional caller callback, and then sends one
 * analytics event. Normal states go out as SUMSUB_STATUS events with a short lowercase label, and
 * Failed subtypes go out as SUMSUB_FAILED events with the subtype name as the reason.
 */
package com.dalneza.brokstock.presentation.base

import com.dalneza.brokstock.presentation.AnalyticsManager
import com.ixrevan.sns.core.data.model.SNSSDKState
import timber.log.Timber

/**
 * Logs SumSub SDK state transitions, forwards them to the optional callback and reports them to analytics.
 */
class SumSubStatusListener(
        private val onSumSubStatus: ((SNSSDKState, SNSSDKState) -> Unit)?,
        private val analyticsManager: AnalyticsManager
) : ((SNSSDKState, SNSSDKState) -> Unit) {

    /**
     * The new state comes first and the previous state second, and the forwarded callback gets
     * them in that same order.
     */
    override fun invoke(to: SNSSDKState, from: SNSSDKState) {
        // The log reads in time order, previous state then new state, each shown with its name and
        // message.
        Timber.d("launchSumSub state changed (${from.name} / ${from.message}) -> (${to.name} / ${to.message})")
        // When no callback was given this step is skipped, and the caller always hears of the
        // change before analytics does.
        onSumSubStatus?.invoke(to, from)
        // The new state picks the event. For example, TemporarilyDeclined sends SUMSUB_STATUS with
        // "decline", and Failed.NetworkError sends SUMSUB_FAILED with "NetworkError". Because this
        // when is a statement, a state that matches no branch sends no event.
        when (to) {
            is SNSSDKState.Ready -> analyticsManager.logEvent(AnalyticsManager.EventName.SUMSUB_STATUS, AnalyticsManager.ParamName.SUMSUB_STATUS to "ready")
            is SNSSDKState.Initial -> analyticsManager.logEvent(AnalyticsManager.EventName.SUMSUB_STATUS, AnalyticsManager.ParamName.SUMSUB_STATUS to "initial")
            is SNSSDKState.Incomplete -> analyticsManager.logEvent(AnalyticsManager.EventName.SUMSUB_STATUS, AnalyticsManager.ParamName.SUMSUB_STATUS to "incomplete")
            is SNSSDKState.Pending -> analyticsManager.logEvent(AnalyticsManager.EventName.SUMSUB_STATUS, AnalyticsManager.ParamName.SUMSUB_STATUS to "pending")
            is SNSSDKState.FinallyRejected -> analyticsManager.logEvent(AnalyticsManager.EventName.SUMSUB_STATUS, AnalyticsManager.ParamName.SUMSUB_STATUS to "rejected")
            is SNSSDKState.TemporarilyDeclined -> analyticsManager.logEvent(AnalyticsManager.EventName.SUMSUB_STATUS, AnalyticsManager.ParamName.SUMSUB_STATUS to "decline")
            is SNSSDKState.Approved -> analyticsManager.logEvent(AnalyticsManager.EventName.SUMSUB_STATUS, AnalyticsManager.ParamName.SUMSUB_STATUS to "approved")
            is SNSSDKState.ActionCompleted -> analyticsManager.logEvent(AnalyticsManager.EventName.SUMSUB_STATUS, AnalyticsManager.ParamName.SUMSUB_STATUS to "completed")
            is SNSSDKState.Failed.Unknown -> analyticsManager.logEvent(AnalyticsManager.EventName.SUMSUB_FAILED, AnalyticsManager.ParamName.SUMSUB_FAIL_REASON to "Unknown")
            is SNSSDKState.Failed.InvalidParameters -> analyticsManager.logEvent(AnalyticsManager.EventName.SUMSUB_FAILED, AnalyticsManager.ParamName.SUMSUB_FAIL_REASON to "InvalidParameters")
            is SNSSDKState.Failed.Unauthorized -> analyticsManager.logEvent(AnalyticsManager.EventName.SUMSUB_FAILED, AnalyticsManager.ParamName.SUMSUB_FAIL_REASON to "Unauthorized")
            is SNSSDKState.Failed.InitialLoadingFailed -> analyticsManager.logEvent(AnalyticsManager.EventName.SUMSUB_FAILED, AnalyticsManager.ParamName.SUMSUB_FAIL_REASON to "InitialLoadingFailed")
            is SNSSDKState.Failed.ApplicantNotFound -> analyticsManager.logEvent(AnalyticsManager.EventName.SUMSUB_FAILED, AnalyticsManager.ParamName.SUMSUB_FAIL_REASON to "ApplicantNotFound")
            is SNSSDKState.Failed.ApplicantMisconfigured -> analyticsManager.logEvent(AnalyticsManager.EventName.SUMSUB_FAILED, AnalyticsManager.ParamName.SUMSUB_FAIL_REASON to "ApplicantMisconfigured")
            is SNSSDKState.Failed.NetworkError -> analyticsManager.logEvent(AnalyticsManager.EventName.SUMSUB_FAILED, AnalyticsManager.ParamName.SUMSUB_FAIL_REASON to "NetworkError")
        }
    }
}
