/*
 * Feeds an EditText's text changes into a channel producer and removes the watcher once the
 * channel closes.
 */
package com.dalneza.brokstock.utility

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<CharSequence?>.awaitTextChanges(editText: EditText) {
    val listener = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) = Unit
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // trySend never suspends; if the channel cannot take the value, it is not delivered.
            trySend(s)
        }
    }

    editText.addTextChangedListener(listener)
    // awaitClose suspends until close or cancellation, so this must be the producer's last call.
    awaitClose { editText.removeTextChangedListener(listener) }
}
