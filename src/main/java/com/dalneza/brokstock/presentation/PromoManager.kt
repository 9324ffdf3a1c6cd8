/*
 * Contract for exposing promo banners and their loading state, with explicit load and invalidate
 * operations.
 */
package com.dalneza.brokstock.presentation

import androidx.lifecycle.LiveData
import com.dalneza.brokstock.presentation.model.PromoBannerModel

interface PromoManager {

    val banners: LiveData<List<PromoBannerModel>>

    fun invalidateBanners()

    val isBannersLoading: LiveData<Boolean>

    suspend fun loadBanners()
}
