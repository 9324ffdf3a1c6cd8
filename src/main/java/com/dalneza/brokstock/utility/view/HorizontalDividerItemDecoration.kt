/*
 * Reserves space below every list item except the last and paints a drawable divider into that
 * space, spanning either the list's full width or its padded area. getItemOffsets and onDraw both
 * use the drawable's intrinsic height, so the reserved gap and the painted strip match.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import kotlin.math.roundToInt

class HorizontalDividerItemDecoration(
    context: Context,
    dividerDrawableRes: Int = R.drawable.bg_list_item_divider
) : RecyclerView.ItemDecoration() {

    private val mDivider: Drawable?
    private val mBounds = Rect()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemCount = state.itemCount
        // The last adapter position gets no gap, so no divider trails the list.
        if (parent.getChildAdapterPosition(view) == itemCount - 1) {
            outRect.setEmpty()
        } else {
            // Without a loaded drawable nothing is reserved, which matches onDraw, since it then
            // draws nothing.
            if (mDivider == null) {
                outRect.setEmpty()
                return
            }
            outRect[0, 0, 0] = mDivider.intrinsicHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null || mDivider == null) {
            return
        }
        c.save()
        val left: Int
        val right: Int

        // With clipToPadding the canvas is clipped to the padded area so dividers stay out of the
        // padding; otherwise they span the full width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            c.clipRect(
                left, parent.paddingTop, right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == state.itemCount - 1) continue
            parent.getDecoratedBoundsWithMargins(child, mBounds)
            // Adding translationY keeps the divider attached to a row while it animates.
            val bottom = mBounds.bottom + child.translationY.roundToInt()
            val top = bottom - mDivider.intrinsicHeight
            mDivider.setBounds(left, top, right, bottom)
            mDivider.draw(c)
        }
        c.restore()
    }

    init {
        mDivider = ContextCompat.getDrawable(context, dividerDrawableRes)
    }
}
