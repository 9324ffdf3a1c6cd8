package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

/** A country field: its [editor] suggests the countries as the applicant types. */
class SNSCountrySelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextInputLayout(context, attrs) {

    val editor: AutoCompleteTextView?
        get() = editText as? AutoCompleteTextView
}
