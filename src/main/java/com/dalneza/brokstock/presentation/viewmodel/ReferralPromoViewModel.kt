/*
 * Loads the referral promo for its screen and exposes it as a Loading, Error or Data state. Each
 * load unwraps the server response with handleResponse, maps it to a ReferralPromoModel and wraps
 * it in Data, keeping the model's fullTermsId. reloadDataClicked reruns the same load, and
 * setReferralPromoShown turns the show flag off.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.lazyLiveData

import androidx.lifecycle.viewModelScope

import com.dalneza.brokstock.domain.entity.DetailedPromoTermsEntity
import com.dalneza.brokstock.domain.entity.ReferralPromoEntity
import com.dalneza.brokstock.domain.interactor.PromoInteractor
import com.dalneza.brokstock.domain.interactor.ReferralPromoInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.DetailedPromoTermsModel
import com.dalneza.brokstock.presentation.model.ReferralPromoModel
import com.dalneza.brokstock.utility.Mapper

import kotlinx.coroutines.launch

class ReferralPromoViewModel(
        private val referralPromoInteractor: ReferralPromoInteractor,
        private val promoTnteractor: PromoInteractor,
        internal val analyticsManager: AnalyticsManager,
        private val promoTermsMapper: Mapper<DetailedPromoTermsEntity, DetailedPromoTermsModel>,
        private val referralDataMapper: Mapper<ReferralPromoEntity, ReferralPromoModel>
) : BaseViewModel() {

    /**
     * Null until a load succeeds; each successful load overwrites it, and an Error result leaves
     * the previous value in place.
     */
    internal var fullTermsId: Long? = null

    /**
     * Starts as Loading, with getReferralPromo handed to lazyLiveData as the block that yields the
     * next state.
     */
    private val _referralPromoState by lazyLiveData(ReferralPromoState.Loading) {
        getReferralPromo()
    }

    /**
     * Exposes the same instance as the private holder, so states posted by reloadDataClicked reach
     * whoever observes this.
     */
    val referralPromoState by lazy { _referralPromoState }

    private suspend fun getReferralPromo(): ReferralPromoState {

        val serverResponse = promoTnteractor.getReferralPromo()

        // Any null result from handleResponse is what selects the Error state below.
        val data: ReferralPromoEntity? = serverResponse.handleResponse { }

        return when (data) {
            null -> ReferralPromoState.Error
            else -> data.let(referralDataMapper::map).let { model ->
                fullTermsId = model.fullTermsId
                ReferralPromoState.Data(model)
            }
        }
    }

    fun reloadDataClicked() {
        viewModelScope.launch {
            // Reruns the full load, including the fullTermsId update, and posts the result from
            // the coroutine.
            _referralPromoState.postValue(getReferralPromo())
        }
    }

    fun setReferralPromoShown() {
        viewModelScope.launch {
            // Goes through referralPromoInteractor, while loading the promo uses promoTnteractor.
            referralPromoInteractor.setShouldShowReferralPromo(false)
        }
    }

    sealed class ReferralPromoState {

        object Loading : ReferralPromoState()

        object Error : ReferralPromoState()

        data class Data(val data: ReferralPromoModel) : ReferralPromoState()
    }
}
