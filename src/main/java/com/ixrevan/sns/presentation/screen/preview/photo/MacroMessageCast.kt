/*
 * Casts any message to CharSequence; a value of any other type throws ClassCastException.
 */
package com.ixrevan.sns.presentation.screen.preview.photo

internal object MacroMessageCast : (Any) -> CharSequence {
    override fun invoke(message: Any) = message as CharSequence
}
