/*
 * Opens an OkHttp web socket to a fixed URL for Scarlet, keeping the listener it was given.
 */
package com.dalneza.brokstock.data.network

import com.tinder.scarlet.websocket.okhttp.OkHttpWebSocket
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocketListener

class ScarletConnectionEstablisher(
    val okHttpClient: OkHttpClient,
    val url: String
) : OkHttpWebSocket.ConnectionEstablisher {
    var webSocketListener: WebSocketListener? = null

    override fun establishConnection(webSocketListener: WebSocketListener) {
        // Kept so ServiceInterceptorImpl can reopen the socket with the same listener once a token
        // is set.
        this.webSocketListener = webSocketListener
        okHttpClient.newWebSocket(
            Request.Builder()
                .url(url)
                .build(),
            webSocketListener)
    }
}
