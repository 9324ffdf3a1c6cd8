package com.dalneza.brokstock.utility

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Shifts each promo banner page horizontally in proportion to its position.
 */
class PromoBannerPageTransformer(private val pageTranslationX: Int) :
    ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // With pageTranslationX 40, the next page (position 1) shifts 40 px left, the previous
        // page (-1) shifts 40 px right, and the current page (0) stays put.
        page.translationX = -pageTranslationX * position
    }
}
