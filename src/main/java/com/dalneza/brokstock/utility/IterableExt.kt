/*
 * Runs a suspending transform on every element concurrently and waits for all of them, keeping
 * results in source order.
 */
package com.dalneza.brokstock.utility

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

@Suppress("NoWildcardImports")
suspend fun <T, R> Iterable<T>.mapAsync(f: suspend (T) -> R) = coroutineScope { map { async { f(it) } }.awaitAll() }
