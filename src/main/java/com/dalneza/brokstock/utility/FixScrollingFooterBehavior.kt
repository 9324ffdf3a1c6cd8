package com.dalneza.brokstock.utility

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * Keeps the child's bottom padding equal to the currently visible scroll range of the AppBarLayout.
 */
class FixScrollingFooterBehavior : AppBarLayout.ScrollingViewBehavior {

    // Grab a reference to the last dependency to change
    var appBarLayout: AppBarLayout? = null

    constructor() : super()
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    // called when an AppBarLayout changes
    public override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // Grab dependency as a reference
        if (appBarLayout == null) {
            // Only the first dependency is kept. The cast holds because ScrollingViewBehavior
            // depends only on AppBarLayout.
            appBarLayout = dependency as AppBarLayout
        }

        // Call super on dependency
        super.onDependentViewChanged(parent, child, dependency as AppBarLayout)

        // New header height is zero OR the total scroll range plus current offset
        val newBottom = appBarLayout?.let {
            // top is 0 when expanded and negative when scrolled, so range 300 with top -120 gives
            // 180 of padding.
            it.totalScrollRange + it.top
        } ?: 0

        // Bottom changed?
        val isHeightChanged = newBottom != child.paddingBottom

        // Bottom changed
        if (isHeightChanged) {
            // We must set the view padding and request a layout change
            child.setPadding(child.paddingLeft, child.paddingTop, child.paddingRight, newBottom)
            child.requestLayout()
        }

        // Returning true tells CoordinatorLayout the child changed; an unchanged padding avoids an
        // extra layout pass.
        return isHeightChanged
    }
}
