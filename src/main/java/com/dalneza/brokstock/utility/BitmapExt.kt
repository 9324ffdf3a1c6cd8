package com.dalneza.brokstock.utility

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/** The bitmap as JPEG bytes, for the image files the screens write and upload. */
fun Bitmap.toByteArray(): ByteArray =
    ByteArrayOutputStream().also { compress(Bitmap.CompressFormat.JPEG, 100, it) }.toByteArray()
