/*
 * Loads the marketing promo list through the interactor and turns it into a flat list of adapter
 * rows, with the active promos first and the completed ones after. Each non-empty section becomes
 * a styled title row followed by one banner row per promo. The state live data starts as Loading
 * and is filled from getCustomerInfo. Tapping a banner navigates to that promo's target screen.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.lazyLiveData

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.PromoBannerEntity
import com.dalneza.brokstock.domain.interactor.PromoInteractor
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.PromoBannerModel
import com.dalneza.brokstock.presentation.model.PromoBannerUniversalModel
import com.dalneza.brokstock.presentation.res.ResourceHelper
import com.dalneza.brokstock.presentation.universalitems.TitleAdapterItem
import com.dalneza.brokstock.utility.Mapper

class PromoListViewModel(
    private val interactor: PromoInteractor,
    private val resourceHelper: ResourceHelper,
    private val promoMapper: Mapper<PromoBannerEntity, PromoBannerModel>
) : BaseViewModel() {
    sealed class CustomerInfoState {
        data class Data(val data: List<UniversalListAdapter.ListAdapterClass>) : CustomerInfoState()
        object Loading : CustomerInfoState()
        object Error : CustomerInfoState()
    }

    /**
     * Starts as Loading, and its block supplies the result of getCustomerInfo.
     */
    val _customerInfoState by lazyLiveData<CustomerInfoState>(CustomerInfoState.Loading) { getCustomerInfo() }


    suspend fun getCustomerInfo(): CustomerInfoState {
        // Stays null unless the handleResponse block runs, and then the return below falls back to
        // Error.
        var customerInfoModel: CustomerInfoState? = null
        interactor.getMarketingPromoList().handleResponse {
            val list = mutableListOf<UniversalListAdapter.ListAdapterClass>()
            // Adding the active section before the completed section fixes the row order on
            // screen.
            list.addAll(
                formatPromo(
                    it.active, resourceHelper.getString(R.string.promo_title_active)
                )
            )
            list.addAll(
                formatPromo(
                    it.completed, resourceHelper.getString(R.string.promo_title_completed)
                )
            )
            customerInfoModel = CustomerInfoState.Data(list.toList())
        }
        return customerInfoModel ?: CustomerInfoState.Error
    }


    private fun formatPromo(
        items: List<PromoBannerEntity>?, titleString: String
    ): List<UniversalListAdapter.ListAdapterClass> {
        val list = mutableListOf<UniversalListAdapter.ListAdapterClass>()
        if (items != null) {
            // The mapper may return null, and such entries are dropped. For example, three
            // entities where one maps to null give two banner rows under one title.
            val originalPromos =
                items.map { promoMapper.map(it) }.filter { it != null }.map { it!! }
            // An empty or null section adds no title row, so it adds nothing at all.
            if (originalPromos.isNotEmpty()) {

                list.add(
                    UniversalListAdapter.ListAdapterClass(
                        TitleAdapterItem(titleString, R.style.TextApp_Body),
                        R.layout.promo_title_layout
                    )
                )
                val items = originalPromos.map {
                    PromoBannerUniversalModel(it) {
                        // A banner with no target does nothing when it is tapped.
                        if (it.target != null) {
                            navigate(it.target.screen, promoBannerInfo = it)
                        }
                    }
                }
                list.addAll(
                    items.map {
                        UniversalListAdapter.ListAdapterClass(
                            it, R.layout.promo_layout
                        )
                    })
            }
        }
        return list
    }
}
