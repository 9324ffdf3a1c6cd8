/*
 * Holds promo banners fetched through the interactor and publishes them as LiveData with a loading
 * flag. A private initialized flag, set only on success, and the loading flag keep loadBanners
 * from fetching twice or concurrently. invalidateBanners clears the list and resets that flag so
 * the next load fetches again.
 */
package com.dalneza.brokstock.presentation

import com.dalneza.brokstock.utility.transform
import com.dalneza.brokstock.utility.updateValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.domain.entity.PromoBannerEntity
import com.dalneza.brokstock.domain.interactor.PromoInteractor
import com.dalneza.brokstock.presentation.model.PromoBannerModel
import com.dalneza.brokstock.utility.Mapper
import com.haroldadmin.cnradapter.NetworkResponse

class PromoManagerImpl(
    private val interactor: PromoInteractor,
    private val promoMapper: Mapper<PromoBannerEntity, PromoBannerModel>
) : PromoManager {
    private val _banners by lazy { MutableLiveData<List<PromoBannerModel>>() }
    override val banners: LiveData<List<PromoBannerModel>>
        get() = _banners

    override fun invalidateBanners() {
        _banners.updateValue(emptyList<PromoBannerModel>())
        _isBannersInitialized.value = false
    }

    private val _isBannersLoading by lazy { MutableLiveData(false) }
    override val isBannersLoading: LiveData<Boolean>
        get() = _isBannersLoading

    private val _isBannersInitialized = MutableLiveData(false)

    override suspend fun loadBanners() {
        // A failed response leaves the initialized flag false, so the next call retries.
        if (_isBannersInitialized.value != true && _isBannersLoading.value != true) {
            _isBannersLoading.value = true
            val response = interactor.getPromoList()
            val newList: MutableList<PromoBannerModel> = mutableListOf()
            if (response is NetworkResponse.Success) {
                // Banners whose mapped target is null are dropped; for example, 5 received with 2
                // null targets publishes 3.
                newList.addAll(response.body.map { promoMapper.map(it) }.filter { it.target != null })
                _isBannersInitialized.value = true
            }
            // This is published on failure too, so observers then see an empty list.
            _banners.value = newList
            _isBannersLoading.value = false
            response.transform() { }
        }
    }
}
