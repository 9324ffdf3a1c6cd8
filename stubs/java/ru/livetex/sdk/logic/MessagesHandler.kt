// Stand-in for the LiveTex chat SDK's messages handler (ru.livetex.sdk.logic), not the real
// library. Only the members the app calls (and sendTextMessage, which its chat screen's send
// button needs). The other end of the websocket is in-process: each visitor token has one dialog
// whose history, attributes, state and the visitor's typing text live in memory for the process.
package ru.livetex.sdk.logic

import com.google.gson.JsonParser
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.util.Date
import java.util.UUID
import okhttp3.Request
import okhttp3.WebSocket
import okio.ByteString
import ru.livetex.sdk.entity.DialogState
import ru.livetex.sdk.entity.Employee
import ru.livetex.sdk.entity.HistoryEntity
import ru.livetex.sdk.entity.ResponseEntity
import ru.livetex.sdk.entity.TextMessage
import ru.livetex.sdk.entity.Visitor

class MessagesHandler internal constructor(private val logging: Boolean) {

    /** The whole history of the dialog, on connect and after every new message. */
    val historyUpdateSubject: PublishSubject<HistoryEntity> = PublishSubject.create()

    /** The server asks for the visitor's attributes; the dialog opens once they arrive. */
    val attributesRequestSubject: PublishSubject<Unit> = PublishSubject.create()

    val dialogStateSubject: PublishSubject<DialogState> = PublishSubject.create()

    val employeeTypingSubject: PublishSubject<Employee> = PublishSubject.create()

    private class Dialog {
        val messages = mutableListOf<TextMessage>()
        var attributes: String? = null
        var state = DialogState("unassigned", null)
        var visitorTyping = ""
    }

    private val dialogs = HashMap<String, Dialog>()

    @Volatile
    private var socket: LocalWebSocket? = null

    /** Opens the websocket of [visitorToken]'s dialog; the server greets it with history and an attributes request. */
    internal fun open(visitorToken: String): WebSocket {
        socket?.close(1000, "reopened")
        val dialog = synchronized(dialogs) { dialogs.getOrPut(visitorToken) { Dialog() } }
        val opened = LocalWebSocket(dialog)
        socket = opened
        historyUpdateSubject.onNext(HistoryEntity(synchronized(dialog) { dialog.messages.toList() }))
        if (dialog.attributes == null) {
            attributesRequestSubject.onNext(Unit)
        } else {
            dialogStateSubject.onNext(dialog.state)
        }
        return opened
    }

    internal fun close() {
        socket?.close(1000, null)
        socket = null
    }

    fun sendJson(json: String) {
        val current = socket ?: throw IllegalStateException("LiveTex websocket is not connected")
        current.send(json)
    }

    fun sendTextMessage(text: String): Single<ResponseEntity> = Single.fromCallable {
        val current = socket ?: throw IOException("LiveTex websocket is not connected")
        current.postText(text)
    }

    private inner class LocalWebSocket(private val dialog: Dialog) : WebSocket {
        @Volatile
        private var closed = false

        override fun request(): Request = Request.Builder().url("http://localhost/livetex").build()

        override fun queueSize(): Long = 0

        override fun send(text: String): Boolean {
            if (closed) return false
            if (logging) println("LiveTex ws >> $text")
            val frame = JsonParser.parseString(text).asJsonObject
            synchronized(dialog) {
                when (frame.get("type")?.asString) {
                    "typing" -> dialog.visitorTyping = frame.get("text")?.asString ?: ""
                    "attributes" -> {
                        dialog.attributes = text
                        if (dialog.state.status == "unassigned") dialog.state = DialogState("open", null)
                        dialogStateSubject.onNext(dialog.state)
                    }
                    else -> return false
                }
            }
            return true
        }

        override fun send(bytes: ByteString): Boolean = send(bytes.utf8())

        fun postText(text: String): ResponseEntity {
            if (closed) throw IOException("LiveTex websocket is closed")
            val message = TextMessage(UUID.randomUUID().toString(), text, Date(), Visitor())
            val history = synchronized(dialog) {
                if (!dialog.state.showInput) throw IOException("LiveTex dialog is not open")
                dialog.messages += message
                dialog.visitorTyping = ""
                dialog.messages.toList()
            }
            historyUpdateSubject.onNext(HistoryEntity(history))
            return ResponseEntity(message)
        }

        override fun close(code: Int, reason: String?): Boolean {
            val wasOpen = !closed
            closed = true
            return wasOpen
        }

        override fun cancel() {
            closed = true
        }
    }
}
