package com.dalneza.brokstock.utility

import androidx.viewpager2.widget.ViewPager2
import com.dalneza.brokstock.presentation.adapter.PromoBannerViewPagerAdapter

/** Shows the promo banners of [adapter] in this pager. */
fun ViewPager2.setupPromoBannerPager(adapter: PromoBannerViewPagerAdapter) {
    this.adapter = adapter
}
