package com.dalneza.brokstock.utility.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import kotlin.math.roundToInt

/**
 * Horizontal divider drawn at the bottom of list items.
 * No divider is drawn for the last item, for an expandable title item
 * or for an item followed by an expandable title item.
 */

class ExpanableHorizontalDividerItemDecoration(
    context: Context,
    @DrawableRes drawableId: Int = R.drawable.bg_list_item_divider,
    private val paddingSide: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * getDrawable can return null; then no space is reserved and nothing is drawn.
     */
    private val mDivider: Drawable? = ContextCompat.getDrawable(context, drawableId)
    private val mBounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The last adapter item gets no bottom space, since nothing follows it.
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
            outRect.setEmpty()
        } else {
            val divider = mDivider
            if (divider == null) {
                outRect.setEmpty()
                return
            }
            // Only the bottom edge is offset, by the drawable's own height, so the divider sits
            // under the item.
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) {
            return
        }
        val divider = mDivider
        if (divider != null) {
            // Matched by restore after the loop so the clip does not affect later drawing on this
            // canvas.
            c.save()
            val left: Int
            val right: Int
            // With clipToPadding the divider is inset by the padding plus paddingSide on each
            // side; otherwise it spans the full width.
            if (parent.clipToPadding) {
                left = parent.paddingLeft + paddingSide
                right = parent.width - parent.paddingRight - paddingSide
                c.clipRect(left, parent.paddingTop, right,
                        parent.height - parent.paddingBottom)
            } else {
                left = 0
                right = parent.width
            }

            val childCount = parent.childCount
            // Each child is checked with the one after it; the last adapter item never gets a
            // divider.
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val nextChild = if (i < childCount - 1) parent.getChildAt(i + 1) else null
                if (parent.getChildAdapterPosition(child) == state.itemCount - 1 || child.id == R.id.expanableTitleConstraintLayout ||
                        nextChild != null && nextChild.id == R.id.expanableTitleConstraintLayout) {
                    continue
                }
                parent.getDecoratedBoundsWithMargins(child, mBounds)
                // translationY keeps the divider under a moving child. Example: bounds bottom 200,
                // translationY 12.6 gives bottom 213 and top 213 minus the drawable height.
                val bottom = mBounds.bottom + child.translationY.roundToInt()
                val top = bottom - divider.intrinsicHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
            c.restore()
        }
    }
}
