/*
 * Sends the content behind a Uri as an OkHttp request body, getting its MIME type and bytes
 * through the ContentResolver.
 */
package com.dalneza.brokstock.utility

import android.content.Context
import android.net.Uri
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.IOException

class ContentUriRequestBody(
    val uri: Uri,
    val context: Context
) : RequestBody() {

    override fun contentType(): MediaType? =
        context.contentResolver.getType(uri)?.toMediaTypeOrNull()

    override fun writeTo(sink: BufferedSink) {
        // A null stream becomes an IOException that fails the request; use closes the stream after
        // copying.
        context.contentResolver.openInputStream(uri)?.use { sink.writeAll(it.source()) }
            ?: throw IOException("Could not open $uri")
    }
}
