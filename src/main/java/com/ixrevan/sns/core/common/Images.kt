/*
 * Gives the device's name as "manufacturer model" and turns camera bitmaps by a display rotation.
 * rotate returns a separate bitmap for every rotation value.
 */
package com.ixrevan.sns.core.common

import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Build
import android.view.Surface

/** The device as "manufacturer model". */
val deviceName: String
    get() = if (Build.MODEL.startsWith(Build.MANUFACTURER, true)) Build.MODEL else "${Build.MANUFACTURER} ${Build.MODEL}"

/** A copy turned by a display rotation (Surface.ROTATION_0..ROTATION_270). */
fun Bitmap.rotate(rotation: Int): Bitmap {
    // Any other value, ROTATION_0 included, gives an unturned immutable copy in the source's
    // config, or ARGB_8888 when the config is null.
    val degrees = when (rotation) {
        Surface.ROTATION_90 -> 90f
        Surface.ROTATION_180 -> 180f
        Surface.ROTATION_270 -> 270f
        else -> return copy(config ?: Bitmap.Config.ARGB_8888, false)
    }
    // Width and height swap for 90 and 270; for example, 640x480 at ROTATION_90 becomes 480x640.
    return Bitmap.createBitmap(this, 0, 0, width, height, Matrix().apply { postRotate(degrees) }, true)
}
