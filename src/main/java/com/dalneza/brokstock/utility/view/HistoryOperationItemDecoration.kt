/*
 * Draws a filled line of a given colour and height under every list row except date header views,
 * and insets each row on the left and right by a fixed pixel offset.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

class HistoryOperationItemDecoration(
    context: Context,
    @ColorInt
    color: Int,
    heightDp: Float,
    private val dimensionPixelOffset: Int
) : RecyclerView.ItemDecoration() {
    private val mPaint: Paint = Paint()
    private val mHeightDp: Int

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Only horizontal insets are reserved; top and bottom stay 0.
        outRect[dimensionPixelOffset, 0, dimensionPixelOffset] = 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val viewHolder =
                parent.findViewHolderForLayoutPosition(parent.getChildAdapterPosition(child))
            // A null view holder also passes this test, so such a child still gets a line.
            if (viewHolder?.itemView !is OperationsHistoryDateView) {
                c.drawRect(
                    child.left.toFloat(),
                    child.bottom.toFloat(),
                    child.right + dimensionPixelOffset.toFloat(),
                    (child.bottom + mHeightDp).toFloat(),
                    mPaint
                )
            }
        }
    }

    init {
        mPaint.style = Paint.Style.FILL
        mPaint.color = color
        // The dp height becomes whole pixels by truncation, e.g. 0.5 dp at density 3.0 gives 1.5
        // and then 1.
        mHeightDp = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            heightDp,
            context.resources.displayMetrics
        ).toInt()
    }
}
