/*
 * Gives every item horizontal offsets, with a separate left margin for the first item, and narrows
 * items so that more than one fits.
 */
package com.dalneza.brokstock.utility.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import timber.log.Timber

/**
 * Item decoration, useful for viewpager recyclerview which in one view shows 2 or more items
 */

class ViewPagerBannerDecoration(
    private val itemMargin: Int,
    private val startMargin: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {

        val pos = (parent.getChildAdapterPosition(view))
        val itemsCount = parent.adapter?.itemCount
        Timber.d("view width ${parent.measuredWidth}")
        if (itemsCount != 1) {
            // Unless the adapter holds exactly one item, each item is set to four fifths of the
            // parent's measured width. This includes the case with no adapter, where the null
            // count is not 1. For example, 1000 px gives 1000 - 200 = 800.
            view.layoutParams.width = parent.measuredWidth - parent.measuredWidth / 5
        }

        outRect.left = if (pos == 0) startMargin else itemMargin
        outRect.right = itemMargin

    }

}
