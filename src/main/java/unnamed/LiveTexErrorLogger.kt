/*
 * Logs errors from five chat-related streams as an RxJava Consumer, choosing the message by id.
 * The companion holds one shared instance for each id from 0 to 4, so each can be passed directly
 * as an error handler.
 */
package unnamed

import io.reactivex.functions.Consumer
import timber.log.Timber

class LiveTexErrorLogger<T>(
        private val id: Int
) : Consumer<T> {

    /**
     * Typed with Any so that a single instance can be handed to a stream of any value type.
     */
    companion object {

        @JvmField
        val EMPLOYEE_TYPING = LiveTexErrorLogger<Any>(0)

        @JvmField
        val CONNECTION_STATE = LiveTexErrorLogger<Any>(1)

        @JvmField
        val HISTORY_UPDATE = LiveTexErrorLogger<Any>(2)

        @JvmField
        val DEPARTMENT_REQUEST = LiveTexErrorLogger<Any>(3)

        @JvmField
        val DIALOG_STATE_UPDATE = LiveTexErrorLogger<Any>(4)
    }

    override fun accept(t: T) {
        // The value is logged through its string form. A separately built instance with an id
        // outside 0 to 4 throws NullPointerException on its first value.
        when (id) {
            0 -> Timber.e("LiveTex employeeTyping error = $t")
            1 -> Timber.e("LiveTex connectionState error = $t")
            2 -> Timber.e("LiveTex historyUpdate error = $t")
            3 -> Timber.e("LiveTex departmentRequest error = $t")
            4 -> Timber.e("LiveTex dialogStateUpdate error = $t")
            else -> throw NullPointerException()
        }
    }
}
