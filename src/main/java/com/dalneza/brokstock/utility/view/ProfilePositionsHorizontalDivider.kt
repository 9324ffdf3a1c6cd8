/*
 * Draws a horizontal divider under RecyclerView items whose adapter view type is 2. getItemOffsets
 * reserves a strip below each such item equal to the divider drawable's intrinsic height, and
 * onDraw paints the drawable into that strip. Both methods use the same view-type test and height,
 * so changing one means changing the other. Other items get no offset. If the drawable can't be
 * loaded, nothing is reserved or drawn.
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

class ProfilePositionsHorizontalDivider(private val context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Loaded once when the decoration is built; when null, both offsets and drawing are skipped.
     */
    private val mDivider: Drawable? = ContextCompat.getDrawable(context, R.drawable.bg_list_item_divider)
    /**
     * Reused for every child on each draw instead of allocating a new Rect.
     */
    private val mBounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        parent.adapter?.let { adapter ->
            // Only items of view type 2 get a divider below them
            when (adapter.getItemViewType(parent.getChildAdapterPosition(view))) {
                2 -> {
                    mDivider?.let { drawable ->
                        outRect.set(0, 0, 0, drawable.intrinsicHeight)
                    }
                }
                else -> {
                    // Zero offsets, so reused views of other types don't keep a divider gap.
                    outRect.setEmpty()
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null || mDivider == null) {
            return
        }
        // The clip set below is undone by the restore after the loop, so it doesn't affect later
        // drawing on this canvas.
        canvas.save()
        val left: Int
        val right: Int

        // With clipToPadding the divider spans only the content area between the paddings;
        // otherwise it spans the full width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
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
            val adapterPosition = parent.getChildAdapterPosition(child)
            val adapter: RecyclerView.Adapter<*> = parent.adapter ?: return
            if (adapter.getItemViewType(adapterPosition) == 2) {
                parent.getDecoratedBoundsWithMargins(child, mBounds)
                // Adding translationY makes the divider follow an item while it animates; e.g.
                // decorated bottom 200 and translationY 3.4 give bottom 203, and a 2 px drawable
                // then gets top 201.
                val bottom: Int = mBounds.bottom + child.translationY.roundToInt()
                val top: Int = bottom - mDivider.intrinsicHeight
                mDivider.setBounds(left, top, right, bottom)
                mDivider.draw(canvas)
            }
        }
        canvas.restore()
    }
}
