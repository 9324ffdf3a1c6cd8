/*
 * A numeric field capped at numberOfFields characters that reports the code as soon as it reaches
 * that length. The watcher added in init passes each complete code to the listener. If the
 * listener returns true, the field is emptied for a new entry.
 */
package com.ixrevan.sns.core.widget.pincode

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A field for a code of [numberOfFields] digits; the listener hears the code once it is complete
 * and may clear it by returning true.
 */
open class SNSPinField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    fun interface OnTextCompleteListener {
        fun onTextComplete(enteredText: String): Boolean
    }

    private var onTextCompleteListener: OnTextCompleteListener? = null

    var numberOfFields: Int = 6
        set(value) {
            field = value
            // Assigning filters replaces the whole array, so only the new length cap stays in
            // force.
            filters = arrayOf(InputFilter.LengthFilter(value))
        }

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(numberOfFields))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString() ?: return
                // The length filter keeps the text from growing past numberOfFields, so equality
                // marks the complete code. When the listener returns false, the code stays on
                // screen.
                if (code.length == numberOfFields && onTextCompleteListener?.onTextComplete(code) == true) {
                    setText("")
                }
            }
        })
    }

    fun setOnTextCompleteListener(listener: OnTextCompleteListener?) {
        onTextCompleteListener = listener
    }
}
