// Stand-in for the LiveTex chat SDK (ru.livetex.sdk), not the real library: the library is not
// served by any Maven registry. Only the members the app calls. The chat talks over a websocket to
// the chat server named by the system property "livetex.url" (the server stand-in's /livetex path),
// which keeps each visitor's dialog, history and attributes.
package ru.livetex.sdk

import ru.livetex.sdk.logic.MessagesHandler
import ru.livetex.sdk.network.NetworkManager

class LiveTex private constructor(
    val touchpoint: String,
    val networkManager: NetworkManager,
    val messagesHandler: MessagesHandler
) {

    class Builder(private val touchpoint: String) {
        private var websocketLogging = false
        private var networkLogging = false

        fun websocketLoggingEnabled(enabled: Boolean) = apply { websocketLogging = enabled }

        fun networkLoggingEnabled(enabled: Boolean) = apply { networkLogging = enabled }

        /** One instance per touchpoint: building again for the same touchpoint keeps its dialogs. */
        fun build(): LiveTex = synchronized(LiveTex) {
            instance?.takeIf { it.touchpoint == touchpoint } ?: run {
                val handler = MessagesHandler(websocketLogging)
                LiveTex(touchpoint, NetworkManager(handler, networkLogging), handler).also { instance = it }
            }
        }
    }

    companion object {
        @Volatile
        private var instance: LiveTex? = null

        @JvmStatic
        fun getInstance(): LiveTex =
            instance ?: throw IllegalStateException("LiveTex is not built: call LiveTex.Builder(...).build() first")
    }
}
