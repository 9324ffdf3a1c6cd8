/*
 * Insets every list item equally on the left and right, with no top or bottom space.
 */
package com.dalneza.brokstock.utility.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MarginLeftRightItemDecoration(
    private val marginHorizontal: Int = 0,
    marginVertical: Int = 0
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Applied to every item, including the last, unlike MarginItemDecoration.
        outRect[marginHorizontal, 0, marginHorizontal] = 0
    }
}
