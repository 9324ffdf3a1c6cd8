/*
 * Reads a whole file from the app's bundled assets as text, or returns null when the file is not
 * found.
 */
package com.dalneza.brokstock.utility

import android.content.Context

import java.io.FileNotFoundException

import timber.log.Timber

@Suppress("BlockingMethodInNonBlockingContext")
suspend fun fromAssetsJson(context: Context, fileName: String): String? = try {
    // use closes the reader even if reading throws.
    context
        .resources
        .assets
        .open(fileName)
        .reader()
        .buffered()
        .use { it.readText() }
} catch (exception: FileNotFoundException) {
    // Only a missing file is caught and logged; other read errors propagate.
    Timber.e(exception)
    null
}
