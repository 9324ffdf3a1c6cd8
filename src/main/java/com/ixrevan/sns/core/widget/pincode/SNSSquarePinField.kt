/*
 * The same code field, with its digits centred, set at 24 sp and spread half a character width
 * apart.
 */
package com.ixrevan.sns.core.widget.pincode

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

/** The code field shown as spaced-out digits. */
class SNSSquarePinField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSPinField(context, attrs) {

    init {
        gravity = Gravity.CENTER
        letterSpacing = 0.5f
        textSize = 24f
    }
}
