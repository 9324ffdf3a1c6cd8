/*
 * One spotlight step: the anchor point and circle radius in pixels, plus resource ids for the
 * title and text strings.
 */
package com.dalneza.brokstock.presentation.spotlight

import android.graphics.PointF

import androidx.annotation.StringRes

data class SpotlightScreen constructor(
    val anchor: PointF,
    val radius: Float,
    @StringRes
    val title: Int,
    @StringRes
    val text: Int
)
