package com.ixrevan.sns.core.widget

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * A field of the applicant's data: a labelled text input; the subclasses fill its [value] by
 * picking (a date, a country, an item).
 */
internal open class SNSApplicantDataFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val inputLayout = TextInputLayout(context).apply {
        addView(TextInputEditText(this.context).apply {
            isFocusableInTouchMode = true
            showSoftInputOnFocus = false
        })
    }

    var value: String?
        get() = inputLayout.editText?.text?.toString()
        set(value) { inputLayout.editText?.setText(value) }

    val editText: EditText?
        get() = inputLayout.editText

    private var errorWatcher: TextWatcher? = null

    init {
        addView(inputLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setLabel(label: CharSequence?) {
        inputLayout.hint = label
    }

    fun setHint(hint: CharSequence?) {
        inputLayout.placeholderText = hint
    }

    /** Shows the error under the field; typing in it clears the error. */
    fun setError(error: CharSequence?) {
        inputLayout.error = error
        if (errorWatcher == null) errorWatcher = editText?.doAfterTextChanged { inputLayout.error = null }
    }

    /** The keyboard's Done on this field runs [submit]. */
    fun setOnSubmitForm(submit: Runnable) {
        editText?.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_DONE).also { if (it) submit.run() }
        }
    }
}
