/*
 * Builds a SpotlightScreen for a view from its position in window coordinates. The anchor is the
 * view's centre. The radius is either the given dimension or half the view's diagonal plus a
 * padding dimension.
 */
package com.dalneza.brokstock.presentation.spotlight

import android.graphics.PointF
import android.view.View

import androidx.annotation.DimenRes
import androidx.annotation.StringRes

import com.dalneza.bcstrade.R

class SpotlightHelper {

    companion object {

        fun createScreen(
            view: View,
            @DimenRes radiusRes: Int?,
            @StringRes title: Int,
            @StringRes text: Int
        ): SpotlightScreen {
            val point = PointF()
            // The view should already be laid out. Before layout its width and height are 0, so
            // the anchor falls on its top-left corner.
            val location = IntArray(2).let {
                view.getLocationInWindow(it)
                it
            }
            point.x = location[0].toFloat() + view.width / 2.0f
            point.y = location[1].toFloat() + view.height / 2.0f
            val radius = if (radiusRes != null) {
                view.resources.getDimensionPixelSize(radiusRes).toFloat()
            } else {
                // Half the diagonal is the smallest circle that encloses the rectangle. For
                // example, a 60x80 px view has a diagonal of 100, so the radius is 50 plus the
                // padding.
                Math.hypot(view.width.toDouble(), view.height.toDouble()).div(2.0).toFloat().plus(
                    view.resources.getDimensionPixelOffset(
                        R.dimen.spotlight_circle_padding
                    )
                )
            }


            return SpotlightScreen(point, radius, title, text)
        }
    }
}
