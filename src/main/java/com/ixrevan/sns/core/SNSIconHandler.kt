package com.ixrevan.sns.core

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * Lets the host give the SDK's icons (by key, e.g. "pictureFailure"); null keeps the SDK's own.
 */
fun interface SNSIconHandler {
    fun onResolveIcon(context: Context, key: String): Drawable?
}
