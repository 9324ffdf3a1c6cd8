// Stand-in for the LiveTex chat SDK's entities (ru.livetex.sdk.entity), not the real library.
// Only the members the app calls; `type` names each JSON frame on the chat websocket.
package ru.livetex.sdk.entity

import java.util.Date

data class TypingEvent(val text: String) {
    val type: String = "typing"
}

data class AttributesEntity(
    val name: String?,
    val phone: String?,
    val email: String?,
    val attributes: Map<String, String?>
) {
    val type: String = "attributes"
}

/** Who wrote a message. */
interface Creator

class Visitor : Creator

data class Employee(val name: String, val avatarUrl: String?) : Creator

data class TextMessage(val id: String, val content: String, val createdAt: Date, val creator: Creator)

data class HistoryEntity(val messages: List<TextMessage>)

data class DialogState(val status: String, val employee: Employee?) {
    /** The visitor may write while the dialog is open. */
    val showInput: Boolean get() = status == "open"
}

data class ResponseEntity(val sentMessage: TextMessage?)
