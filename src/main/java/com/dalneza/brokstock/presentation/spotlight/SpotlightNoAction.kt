package com.dalneza.brokstock.presentation.spotlight

/**
 * The action for a tap on a spotlight target that is not the last one: nothing beyond moving on.
 */
object SpotlightNoAction : () -> Unit {
    override fun invoke() {}
}
