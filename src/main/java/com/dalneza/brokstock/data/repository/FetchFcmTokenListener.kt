/*
 * Logs a completed FCM token fetch: the token at debug level on success, otherwise the task's
 * exception as a warning.
 */
package com.dalneza.brokstock.data.repository

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import timber.log.Timber

object FetchFcmTokenListener : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            val token = task.getResult()

            Timber.d("FCM token $token")
        } else {
            Timber.w(task.getException(), "Fetching FCM registration token failed")
        }
    }

}
