/*
 * Emits the EditText's current Editable once to the collector.
 */
package com.dalneza.brokstock.utility

import android.text.Editable
import android.widget.EditText
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Editable>.emitEditableText(editText: EditText) {
    emit(editText.text)
}
