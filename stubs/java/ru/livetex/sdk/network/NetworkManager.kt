// Stand-in for the LiveTex chat SDK's network manager (ru.livetex.sdk.network), not the real
// library. Only the members the app calls; the websocket is the in-process one of
// logic.MessagesHandler.
package ru.livetex.sdk.network

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.io.IOException
import java.util.UUID
import okhttp3.WebSocket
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
        webSocket = messagesHandler.open(token)
        connectionStateSubject.onNext(ConnectionState.CONNECTED)
        token
    }

    fun forceDisconnect() {
        webSocket = null
        messagesHandler.close()
        if (connectionStateSubject.value != ConnectionState.NOT_STARTED) {
            connectionStateSubject.onNext(ConnectionState.DISCONNECTED)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): NetworkManager = LiveTex.getInstance().networkManager
    }
}
