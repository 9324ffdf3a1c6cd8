package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * A field of the applicant's data: a text input whose [value] the subclasses fill by picking
 * (a date, a country, an item).
 */
internal abstract class SNSApplicantDataFieldView @JvmOverloads constructor(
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

    init {
        addView(inputLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
