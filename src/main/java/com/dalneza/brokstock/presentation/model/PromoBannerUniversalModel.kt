/*
 * Wraps a promo banner with an optional click callback so it can be shown as an item in
 * UniversalListAdapter.
 */
package com.dalneza.brokstock.presentation.model

import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter

data class PromoBannerUniversalModel(
    val promoBannerModel: PromoBannerModel,
    val onItemClick: (() -> Unit)?
) : UniversalListAdapter.UniversalData
