/*
 * A NestedScrollView whose height is capped by a pixel size read from its styled attributes.
 * During measure, a positive maxHeight replaces the parent's height spec, so taller content
 * scrolls inside the cap.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import com.dalneza.brokstock.R

class MaxHeightNestedScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs, 0) {
    var maxHeight = -1

    init {
        context.obtainStyledAttributes(attrs, R.styleable.MaxHeightNestedScrollView, 0, 0).apply {
            // Reads the styleable's first attribute by index. If it is absent the result is 0,
            // which leaves the height unbounded.
            maxHeight = getDimensionPixelSize(0, 0)
        }.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            if (maxHeight > 0) {
                // For example, a maxHeight of 300 with 500 px of content measures at most 300 px,
                // even when the parent's spec was EXACTLY.
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            } else {
                heightMeasureSpec
            }
        )
    }
}
