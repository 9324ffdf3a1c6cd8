/*
 * Gives every list item the same fixed insets, with one value for both sides and separate top and
 * bottom values.
 */
package com.dalneza.brokstock.utility.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Top and bottom default to marginVertical, so marginVertical = 8 with marginVerticalTop = 0 gives
 * top 0 and bottom 8.
 */
class MarginHorizontalVerticalDecoration(
    private val marginHorizontal: Int = 0,
    marginVertical: Int = 0,
    private val marginVerticalTop: Int = marginVertical,
    private val marginVerticalBottom: Int = marginVertical
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.set(marginHorizontal, marginVerticalTop, marginHorizontal, marginVerticalBottom)
    }
}
