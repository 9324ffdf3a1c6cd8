/*
 * Adds right and bottom spacing to every list item except the last.
 */
package com.dalneza.brokstock.utility.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MarginItemDecoration(
    private val marginHorizontal: Int = 0,
    private val marginVertical: Int = 0
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemCount = state.itemCount
        // The last adapter position gets no spacing, so none trails the list.
        if (parent.getChildAdapterPosition(view) == itemCount - 1) {
            outRect.setEmpty()
        } else {
            // Left and top stay 0; marginHorizontal goes to the right edge only.
            outRect[0, 0, marginHorizontal] = marginVertical
        }
    }
}
