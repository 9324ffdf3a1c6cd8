/*
 * Shared no-op callback for any parameter that needs a () -> Unit.
 */
package com.dalneza.brokstock.presentation.spotlight

object EmptyCallback : () -> Unit {
    override fun invoke() {
    }
}
