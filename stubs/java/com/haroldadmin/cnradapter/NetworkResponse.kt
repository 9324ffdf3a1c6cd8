// Stand-in for the library com.haroldadmin.cnradapter (NetworkResponse Retrofit adapter), not the real
// one: written from this project's callers, with only the members they use.
package com.haroldadmin.cnradapter

import okhttp3.Headers
import java.io.IOException

/** Result of a Retrofit call: a parsed body, a parsed error body, or a failure. */
sealed class NetworkResponse<out T, out U> {

    /** 2xx answer with its parsed body. */
    data class Success<T>(
        val body: T,
        val headers: Headers? = null,
        val code: Int
    ) : NetworkResponse<T, Nothing>()

    /** Non-2xx answer; [body] is the parsed error body, null when the server sent none. */
    data class ServerError<U>(
        val body: U?,
        val code: Int,
        val headers: Headers? = null
    ) : NetworkResponse<Nothing, U>()

    /** The call failed on the network (no answer). */
    data class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>()

    /** Anything else, e.g. a body that could not be parsed; [code] and [headers] when there was an answer. */
    data class UnknownError(
        val error: Throwable,
        val code: Int? = null,
        val headers: Headers? = null
    ) : NetworkResponse<Nothing, Nothing>()
}
