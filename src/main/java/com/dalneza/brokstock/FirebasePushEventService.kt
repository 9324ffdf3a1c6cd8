/*
 * Receives the PendingIntents that FirebasePushService attaches to its notifications and turns
 * each tap or dismissal into a NOTIFICATION_ACTION_PERFORMED analytics event. Both branches read
 * the push id and the optional audience id from the intent extras, and log an event only when a
 * push id is present. A tap also relaunches MainActivity with all the notification's extras, so
 * target_key reaches the activity. A null or unknown action only produces the debug log.
 */
package com.dalneza.brokstock

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.dalneza.brokstock.presentation.AnalyticsManager
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import javax.inject.Inject

/**
 * Handles click and dismiss actions of push notifications
 */
@AndroidEntryPoint
class FirebasePushEventService : Hilt_FirebasePushEventService() {

    @Inject
    lateinit var analyticsManager : AnalyticsManager

    /**
     * This service is only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.d(intent?.action)
        when (intent?.action) {
            "on_click" -> {
                val pushId = intent.getStringExtra("push_id_key")
                // Without a push id no event is logged, but a tap still opens MainActivity below.
                if (pushId != null) {
                    val params = mutableListOf(
                        AnalyticsManager.ParamName.NOTIFICATION_ACTION to "tapped",
                        AnalyticsManager.ParamName.PUSH_ID to pushId,
                    )
                    val audienceId = intent.getStringExtra("audience_key")
                    // The audience id is optional, so the parameter is added only when the
                    // notification carried one.
                    if (audienceId != null) {
                        params.add( AnalyticsManager.ParamName.AUDIENCE_ID to audienceId)
                    }
                    analyticsManager.logEvent(
                        AnalyticsManager.EventName.NOTIFICATION_ACTION_PERFORMED,
                        *params.toTypedArray()
                    )
                }
                val mainIntent = Intent(this, MainActivity::class.java)
                // NEW_TASK is needed to start an activity from a Service context; CLEAR_TOP
                // finishes any activities above an existing MainActivity.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Copies push_id_key, target_key and audience_key, so MainActivity receives the
                // notification's target.
                mainIntent.putExtras(intent)
                startActivity(mainIntent)
            }
            "on_dismiss" -> {
                val pushId = intent.getStringExtra("push_id_key")
                if (pushId != null) {
                    val params = mutableListOf(
                        AnalyticsManager.ParamName.NOTIFICATION_ACTION to "cleared",
                        AnalyticsManager.ParamName.PUSH_ID to pushId,
                    )
                    val audienceId = intent.getStringExtra("audience_key")
                    // The same optional audience handling as the tap branch, but the action value
                    // is "cleared".
                    if (audienceId != null) {
                        params.add( AnalyticsManager.ParamName.AUDIENCE_ID to audienceId)
                    }
                    analyticsManager.logEvent(AnalyticsManager.EventName.NOTIFICATION_ACTION_PERFORMED,
                        *params.toTypedArray()
                    )
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }
}
