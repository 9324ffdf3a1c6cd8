/*
 * Watches an AppBarLayout's scroll offset and keeps a collapsed flag up to date, calling
 * animateCollapsedHeader only when that flag changes. The caller passes in the scroll range and
 * the flag as Ref holders and can read them; -1 in the range means it has not been read yet.
 */
package com.dalneza.brokstock.utility

import com.dalneza.brokstock.presentation.base.BaseFragment
import com.google.android.material.appbar.AppBarLayout
import kotlin.jvm.internal.Ref

class AccountOffsetChangedListener(
    private val fragment: BaseFragment,
    private val totalScrollRange : Ref.IntRef,
    private val isAppBarCollapsed: Ref.BooleanRef,
    private val percentOffset: Long = 30
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // initialize totalScrollRange if it's not already initialized
        if (totalScrollRange.element == -1) {
            // The range is read once and then reused, so a later change in the layout's scroll
            // range is picked up only if the caller sets the ref back to -1.
            totalScrollRange.element = appBarLayout.totalScrollRange
        }

        if (totalScrollRange.element == 0) {    // AppBar layout cannot scroll: treat the header as expanded
            if (isAppBarCollapsed.element) {
                isAppBarCollapsed.element = false
                animateCollapsedHeader(fragment, hideTopContent = true)
            }
        } else {
            // verticalOffset runs from 0 when expanded to minus the range when collapsed. With
            // range 200 and offset -150, percent = 50 * 100 / 200 = 25, which is at most 30, so
            // the header counts as collapsed.
            val percent = ((totalScrollRange.element + verticalOffset) * 100 / totalScrollRange.element).toLong()
            if (percent <= percentOffset) {
                if (!isAppBarCollapsed.element) {
                    isAppBarCollapsed.element = true
                    animateCollapsedHeader(fragment, hideTopContent = false)
                }
            } else {
                if (isAppBarCollapsed.element) {
                    isAppBarCollapsed.element = false
                    animateCollapsedHeader(fragment, hideTopContent = true)
                }
            }
        }
    }
}
