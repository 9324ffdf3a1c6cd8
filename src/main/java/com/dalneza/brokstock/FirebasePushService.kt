/*
 * Handles Firebase Cloud Messaging for the app: it turns data messages into local notifications
 * and hands refreshed registration tokens to the push manager. A data message must carry JSON
 * strings under "text" and "payload". Both are parsed with Gson, a "received" analytics event is
 * logged, and the payload is mapped to a model whose ids fill two intents aimed at
 * FirebasePushEventService. Tapping or swiping away the notification starts that service, which
 * logs the follow-up event. The channel is created in onCreate, before any message arrives,
 * because on Oreo and later a notification posted to an unregistered channel is not shown.
 */
package com.dalneza.brokstock

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.PushPayloadEntity
import com.dalneza.brokstock.domain.entity.PushTextEntity
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.PushManager
import com.dalneza.brokstock.presentation.PushManagerImpl
import com.dalneza.brokstock.presentation.model.PushPayloadModel
import com.dalneza.brokstock.utility.Mapper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class FirebasePushService : Hilt_FirebasePushService() {

    @Inject
    lateinit var pushManager: PushManager

    @Inject
    lateinit var analyticsManager : AnalyticsManager
    @Inject
    lateinit var payloadMapper: Mapper<PushPayloadEntity, PushPayloadModel>

    @Inject
    lateinit var gson: Gson
    override fun onCreate() {
        super.onCreate()
        // Since Android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("onMessageReceived from: ${remoteMessage.from}")
        // Messages without data skip this block, so only data messages produce a notification
        // here.
        if (remoteMessage.data.isNotEmpty()) {
            // getValue throws NoSuchElementException if "text" or "payload" is missing, and
            // malformed JSON makes Gson throw JsonSyntaxException, so the sender has to supply
            // both keys.
            val pushText = gson.fromJson<PushTextEntity>(remoteMessage.data.getValue("text"), object : TypeToken<PushTextEntity>() {}.type)
            val pushPayload = gson.fromJson<PushPayloadEntity>(remoteMessage.data.getValue("payload"), object : TypeToken<PushPayloadEntity>() {}.type)

            val params = mutableListOf(
                AnalyticsManager.ParamName.NOTIFICATION_ACTION to "received",
                AnalyticsManager.ParamName.PUSH_ID to "${pushPayload.pushId}",
            )
            pushPayload.audienceId?.let {
                params.add(AnalyticsManager.ParamName.AUDIENCE_ID to "$it")
            }
            analyticsManager.logEvent(
                AnalyticsManager.EventName.NOTIFICATION_ACTION_PERFORMED,
                *params.toTypedArray()
            )
            Timber.d("Message data payload: ${remoteMessage.data}")
            val title = pushText.title
            val body = pushText.body
            // The intents below read their ids from the mapped model, while the analytics event
            // above used the raw entity.
            val payload = payloadMapper.map(pushPayload)

            val intent = Intent(this, FirebasePushEventService::class.java).apply {
                // This action selects the branch in FirebasePushEventService.onStartCommand, and
                // the extra keys have to match the ones it reads.
                action = "on_click"
                putExtra("push_id_key", "${payload.pushId}")
                putExtra("target_key", payload.target)
                payload.audienceId?.let { putExtra("audience_key", "$it") }
            }
            // Carries no target_key, because dismissing the notification opens no screen.
            val dismissIntent = Intent(this, FirebasePushEventService::class.java).apply {
                action = "on_dismiss"
                putExtra("push_id_key", "${payload.pushId}")
                payload.audienceId?.let { putExtra("audience_key", "$it") }
            }

            // The channel id must match the one registered in createNotificationChannel. Both
            // PendingIntents use request code 0 but differ by action, so they stay distinct.
            // FLAG_UPDATE_CURRENT makes a later push replace the extras of an earlier intent that
            // is still pending, and FLAG_ONE_SHOT lets each intent fire only once.
            val notificationBuilder = NotificationCompat.Builder(this, "brokstock_channel_id")
                .setSmallIcon(R.drawable.ic_push)
                .setContentTitle(title)
                .setContentText(body)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT))
                .setDeleteIntent(PendingIntent.getService(this, 0, dismissIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT))

            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Because the id is always 1, each new push replaces the previous notification instead
            // of adding another.
            notificationManager.notify(1, notificationBuilder.build())
        }

        // Check if the message contains a notification payload.
        remoteMessage.notification?.let {
            Timber.d("Message Notification Body: ${it.body}")
        }
    }

    override fun onNewToken(token: String) {
        // The cast below requires the injected PushManager to be a PushManagerImpl; any other
        // binding throws ClassCastException.
        Timber.d("onNewToken: $token")
        (pushManager as PushManagerImpl).onNewFCMToken(token)
    }

    /**
     * Create Notification Channel.
     * Works on O and beyond devices.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {

        // Creating a channel with an id that already exists does not add a second channel, so
        // running this on every onCreate still leaves exactly one.
        val notificationChannel = NotificationChannel(
            "brokstock_channel_id",
            getString(R.string.channel_name),
            NotificationManager.IMPORTANCE_DEFAULT
        )

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)
    }
}
