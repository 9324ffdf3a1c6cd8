/*
 * Groups promo banners into active and completed lists, and either list may be null.
 */
package com.dalneza.brokstock.domain.entity

data class MarketingPromoEntity(
    val active: List<PromoBannerEntity>?,
    val completed: List<PromoBannerEntity>?
)
