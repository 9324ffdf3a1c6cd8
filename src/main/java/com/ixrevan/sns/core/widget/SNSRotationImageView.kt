/*
 * Shows its image turned by a whole number of degrees. Setting imageRotation stores the value and
 * applies it as the view's own rotation.
 */
package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image shown turned by [imageRotation] degrees clockwise. */
class SNSRotationImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    var imageRotation: Int = 0
        set(value) {
            field = value
            rotation = value.toFloat()
        }
}
