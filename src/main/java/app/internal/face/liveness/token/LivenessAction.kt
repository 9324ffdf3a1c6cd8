package app.internal.face.liveness.token

import app.calibration.LivenessEvent
import app.calibration.SessionStart
import com.google.gson.Gson
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.TokenProvider
import com.ixrevan.sns.core.data.model.Session
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import timber.log.Timber

/**
 * The liveness session with the server, over a websocket opened with the first event: it starts
 * the session for the document set, then sends each event as JSON. A new token closes the socket,
 * so the next event opens it again with that token.
 */
class LivenessAction(
    private val okHttpClient: OkHttpClient,
    private val idDocSetType: String,
    private val session: Session,
    private val gson: Gson,
    val tokenProvider: TokenProvider,
) : TokenRepository {

    private var socket: WebSocket? = null

    /** Gets what happens to the session. */
    var sessionListener: TokenRepository.SessionListener? = null

    @Synchronized
    override fun handleEvent(event: LivenessEvent) {
        val open = socket ?: connect().also { socket = it }
        open.send(gson.toJson(event))
    }

    @Synchronized
    fun onTokenUpdated() {
        socket?.close(1000, null)
        socket = null
    }

    private fun connect(): WebSocket {
        val request = Request.Builder()
            .url(SNSMobileSDK.apiUrl + "ws/liveness3d")
            .header("Authorization", "Bearer ${tokenProvider.get()}")
            .header("Accept-Language", session.locale.language)
            .build()
        val webSocket = okHttpClient.newWebSocket(request, object : WebSocketListener() {
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                Timber.e(t)
                synchronized(this@LivenessAction) { if (socket === webSocket) socket = null else return }
                sessionListener?.onResult(TokenRepository.SessionEvent.Failure(t))
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                synchronized(this@LivenessAction) { if (socket === webSocket) socket = null }
            }
        })
        webSocket.send(gson.toJson(LivenessEvent("startLivenessSession", SessionStart(idDocSetType), null, null, null, 0)))
        return webSocket
    }
}
