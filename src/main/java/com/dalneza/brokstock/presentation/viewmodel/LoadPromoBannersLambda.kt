/*
 * Asks the view model's promo manager to load banners, as a suspending action.
 */
package com.dalneza.brokstock.presentation.viewmodel

internal class LoadPromoBannersLambda(private val viewModel: CollectionsViewModel) {
    suspend operator fun invoke() {
        viewModel.promoManager.loadBanners()
    }
}
