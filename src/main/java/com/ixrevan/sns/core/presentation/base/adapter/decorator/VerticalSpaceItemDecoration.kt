/*
 * Adds a fixed gap above every list item but the first.
 */
package com.ixrevan.sns.core.presentation.base.adapter.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** [space] pixels between the items of a vertical list. */
class VerticalSpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 and unbound views (NO_POSITION, -1) get no gap, so space falls only between
        // items.
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = space
    }
}
