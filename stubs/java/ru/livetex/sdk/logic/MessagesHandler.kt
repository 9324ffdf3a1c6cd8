// Stand-in for the LiveTex chat SDK's messages handler (ru.livetex.sdk.logic), not the real
// library. Only the members the app calls (and sendTextMessage, which its chat screen's send
// button needs). It is the listener of the websocket that network.NetworkManager opens to the
// chat server (the server stand-in's /livetex path): incoming frames (history, attributesRequest,
// state, employeeTyping, sentMessage, error, each named by "type") go to the subjects.
package ru.livetex.sdk.logic

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.util.Date
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import ru.livetex.sdk.entity.Creator
import ru.livetex.sdk.entity.DialogState
import ru.livetex.sdk.entity.Employee
import ru.livetex.sdk.entity.HistoryEntity
import ru.livetex.sdk.entity.ResponseEntity
import ru.livetex.sdk.entity.TextMessage
import ru.livetex.sdk.entity.Visitor

class MessagesHandler internal constructor(private val logging: Boolean) : WebSocketListener() {

    /** The whole history of the dialog, on connect and after every new message. */
    val historyUpdateSubject: PublishSubject<HistoryEntity> = PublishSubject.create()

    /** The server asks for the visitor's attributes; the dialog opens once they arrive. */
    val attributesRequestSubject: PublishSubject<Unit> = PublishSubject.create()

    val dialogStateSubject: PublishSubject<DialogState> = PublishSubject.create()

    val employeeTypingSubject: PublishSubject<Employee> = PublishSubject.create()

    @Volatile
    internal var socket: WebSocket? = null

    private val pending = ConcurrentHashMap<String, CompletableFuture<JsonObject>>()

    fun sendJson(json: String) {
        val current = socket ?: throw IllegalStateException("LiveTex websocket is not connected")
        if (logging) println("LiveTex ws >> $json")
        current.send(json)
    }

    /** Sends a text message and waits for the server's answer with the message it stored. */
    fun sendTextMessage(text: String): Single<ResponseEntity> = Single.fromCallable {
        val current = socket ?: throw IOException("LiveTex websocket is not connected")
        val correlationId = UUID.randomUUID().toString()
        val answer = CompletableFuture<JsonObject>().also { pending[correlationId] = it }
        val frame = JsonObject().apply {
            addProperty("type", "text")
            addProperty("correlationId", correlationId)
            addProperty("content", text)
        }
        try {
            if (!current.send(frame.toString())) throw IOException("LiveTex websocket is closed")
            val reply = answer.get(10, TimeUnit.SECONDS)
            if (reply.get("type").asString == "error") throw IOException(reply.get("message")?.asString ?: "LiveTex error")
            ResponseEntity(message(reply.getAsJsonObject("message")))
        } finally {
            pending.remove(correlationId)
        }
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        if (logging) println("LiveTex ws << $text")
        val frame = JsonParser.parseString(text).asJsonObject
        when (frame.get("type")?.asString) {
            "history" -> historyUpdateSubject.onNext(HistoryEntity(frame.getAsJsonArray("messages").map { message(it.asJsonObject) }))
            "attributesRequest" -> attributesRequestSubject.onNext(Unit)
            "state" -> dialogStateSubject.onNext(DialogState(frame.get("status").asString, frame.getAsJsonObject("employee")?.let { employee(it) }))
            "employeeTyping" -> employeeTypingSubject.onNext(employee(frame.getAsJsonObject("employee")))
            "sentMessage", "error" -> frame.get("correlationId")?.takeIf { !it.isJsonNull }?.let { pending[it.asString]?.complete(frame) }
        }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        pending.values.forEach { it.completeExceptionally(t) }
    }

    private fun employee(o: JsonObject) = Employee(o.get("name").asString, o.get("avatarUrl")?.takeIf { !it.isJsonNull }?.asString)

    private fun message(o: JsonObject): TextMessage {
        val creator = o.getAsJsonObject("creator")
        val by: Creator = if (creator?.get("type")?.asString == "employee") employee(creator) else Visitor()
        return TextMessage(o.get("id").asString, o.get("content").asString, Date(o.get("createdAt").asLong), by)
    }
}
