/*
 * Builds a list row in code: a fixed-size start icon, a title over a subtitle, and a smaller end
 * icon. The properties read and write the child views directly, so the row keeps no state of its
 * own.
 */
package com.ixrevan.sns.core.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixrevan.sns.core.common.getPx

/**
 * One step of the verification in a list: an icon, a title with a subtitle, and an end icon.
 */
class SNSStepView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val startView = ImageView(context)
    private val titleView = TextView(context).apply { textSize = 16f }
    private val subtitleView = TextView(context)
    private val endView = ImageView(context)

    var title: CharSequence?
        get() = titleView.text
        set(value) { titleView.text = value }

    var subtitle: CharSequence?
        get() = subtitleView.text
        set(value) {
            subtitleView.text = value
            // GONE rather than INVISIBLE takes an empty or null subtitle out of the layout. The
            // text column is then only as tall as the title, which the centre gravity keeps in the
            // middle of the row.
            subtitleView.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    var iconStart: Drawable?
        get() = startView.drawable
        set(value) { startView.setImageDrawable(value) }

    var iconEnd: Drawable?
        get() = endView.drawable
        set(value) { endView.setImageDrawable(value) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(getPx(16), getPx(12), getPx(16), getPx(12))
        addView(startView, LayoutParams(getPx(32), getPx(32)).apply { marginEnd = getPx(12) })
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(titleView)
            addView(subtitleView)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(endView, LayoutParams(getPx(24), getPx(24)))
    }
}
