// Stand-in for the LiveTex chat SDK's network manager (ru.livetex.sdk.network), not the real
// library. Only the members the app calls. It connects a websocket to the chat server, read from
// the system property "livetex.url" (default ws://localhost:8700/livetex, the server stand-in's
// websocket port), with the visitor token as a query parameter; logic.MessagesHandler listens.
package ru.livetex.sdk.network

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import ru.livetex.sdk.LiveTex
import ru.livetex.sdk.logic.MessagesHandler

class NetworkManager internal constructor(
    private val messagesHandler: MessagesHandler,
    private val logging: Boolean
) {

    enum class ConnectionState { NOT_STARTED, CONNECTING, CONNECTED, DISCONNECTED }

    val connectionStateSubject: BehaviorSubject<ConnectionState> =
        BehaviorSubject.createDefault(ConnectionState.NOT_STARTED)

    val networkStateObserver = NetworkStateObserver()

    private val client = OkHttpClient()

    @Volatile
    var webSocket: WebSocket? = null
        private set

    init {
        // losing the network drops the websocket
        networkStateObserver.connectionStatusSubject.subscribe { online ->
            if (!online && webSocket != null) forceDisconnect()
        }
    }

    /** Connects the visitor and emits its token; a visitor without a token gets a new one. */
    fun connect(visitorToken: String?): Single<String> = Single.fromCallable {
        if (networkStateObserver.connectionStatusSubject.value == false) {
            connectionStateSubject.onNext(ConnectionState.DISCONNECTED)
            throw IOException("No network")
        }
        connectionStateSubject.onNext(ConnectionState.CONNECTING)
        val token = visitorToken ?: UUID.randomUUID().toString()
        if (logging) println("LiveTex connect visitor=$token")
        val url = System.getProperty("livetex.url", "ws://localhost:8700/livetex")
            .replaceFirst("ws", "http").toHttpUrl().newBuilder().addQueryParameter("visitorToken", token).build()
        val opened = CompletableFuture<WebSocket>()
        val socket = client.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                messagesHandler.socket = webSocket
                opened.complete(webSocket)
            }

            override fun onMessage(webSocket: WebSocket, text: String) = messagesHandler.onMessage(webSocket, text)

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) = messagesHandler.onMessage(webSocket, bytes.utf8())

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                opened.completeExceptionally(t)
                messagesHandler.onFailure(webSocket, t, response)
                if (webSocket === this@NetworkManager.webSocket) {
                    this@NetworkManager.webSocket = null
                    connectionStateSubject.onNext(ConnectionState.DISCONNECTED)
                }
            }
        })
        try {
            webSocket = opened.get(10, TimeUnit.SECONDS)
        } catch (e: Exception) {
            socket.cancel()
            connectionStateSubject.onNext(ConnectionState.DISCONNECTED)
            throw IOException("LiveTex connection failed", e)
        }
        connectionStateSubject.onNext(ConnectionState.CONNECTED)
        token
    }

    fun forceDisconnect() {
        webSocket?.close(1000, null)
        webSocket = null
        messagesHandler.socket = null
        if (connectionStateSubject.value != ConnectionState.NOT_STARTED) {
            connectionStateSubject.onNext(ConnectionState.DISCONNECTED)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): NetworkManager = LiveTex.getInstance().networkManager
    }
}
