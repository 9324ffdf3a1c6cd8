/*
 * Runs a two- or three-argument function only when every argument is non-null, otherwise returning
 * null.
 */
package com.dalneza.brokstock.utility

object Utils {

    @JvmStatic
    fun <A, B, T> executeIfNotNull(a: A?, b: B?, function: (a: A, b: B) -> T): T? {
        return if (a != null && b != null) function(a, b)
        else null
    }

    @JvmStatic
    fun <A, B, C, T> executeIfNotNull(a: A?, b: B?, c: C?, function: (a: A, b: B, c: C) -> T): T? {
        return if (a != null && b != null && c != null) function(a, b, c)
        else null
    }
}
