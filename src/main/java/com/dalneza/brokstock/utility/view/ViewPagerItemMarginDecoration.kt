/*
 * Spaces pager items horizontally. The outer edges of the first and last items get
 * startEndMarginPx and every other side gets itemMarginPx, so a single item gets the outer margin
 * on both sides.
 */
package com.dalneza.brokstock.utility.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ViewPagerItemMarginDecoration(private val startEndMarginPx: Int, private val itemMarginPx: Int) : RecyclerView.ItemDecoration(){
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.right = if (position == state.itemCount - 1) startEndMarginPx else itemMarginPx
        outRect.left = if (position == 0) startEndMarginPx else itemMarginPx
    }
}
