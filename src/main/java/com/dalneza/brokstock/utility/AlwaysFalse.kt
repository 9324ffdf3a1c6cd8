/*
 * A shared no-argument predicate that returns false on every call.
 */
package com.dalneza.brokstock.utility

val AlwaysFalse: () -> Boolean = { false }
