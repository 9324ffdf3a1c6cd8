/*
 * Shows a user's referral data and decides whether to open the referral promo screen. The state
 * LiveData starts at Loading and is filled by getReferralData. That method maps the interactor's
 * entity into a model, or logs an analytics event and falls back to Error. reloadDataClicked
 * reruns the same load and posts its result without posting Loading first, so the previous state
 * stays visible until the result arrives. openReferralPromoIfNeeded is independent of the data
 * load and only navigates when the promo interactor says so.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.lazyLiveData

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.ReferralDataEntity
import com.dalneza.brokstock.domain.interactor.PromoInteractor
import com.dalneza.brokstock.domain.interactor.ReferralPromoInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.ReferralDataModel
import com.dalneza.brokstock.utility.Mapper
import kotlinx.coroutines.launch

class ReferralProgramViewModel(
    private val interactor: PromoInteractor,
    private val referralPromoInteractor: ReferralPromoInteractor,
    private val referralDataMapper: Mapper<ReferralDataEntity, ReferralDataModel>,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    /**
     * The trailing block supplies its state by running getReferralData.
     */
    internal val _referralProgramState by lazyLiveData<ReferralProgramState>(
        initialValue = ReferralProgramState.Loading,
    ) {
        getReferralData()
    }

    /**
     * Exposes the same object as read-only LiveData; the first read of this property also
     * initialises _referralProgramState.
     */
    val referralProgramState: LiveData<ReferralProgramState> by lazy { _referralProgramState }

    /**
     * Never returns Loading: the result is Data when handleResponse yields the entity, and Error
     * otherwise.
     */
    private suspend fun getReferralData(): ReferralProgramState {
        return interactor.getReferralData()
            .handleResponse { referralData: ReferralDataEntity ->
            }?.run {
                ReferralProgramState.Data(data = referralDataMapper.map(this))
            } ?: run {
                // Logged once per failed load, including each failed reload.
                analyticsManager.logEvent(AnalyticsManager.EventName.REFERRAL_DATA_LOADING_ERROR)
                ReferralProgramState.Error
            }
    }

    fun openReferralPromoIfNeeded() {
        viewModelScope.launch {
            val shouldOpenPromo = referralPromoInteractor.shouldShowReferralPromo()

            // No navigation happens when the interactor returns false, so calling this repeatedly
            // is harmless in that case.
            if (shouldOpenPromo) {
                navigate(
                    ActionOnlyNavDirections(R.id.action_referralProgramFragment_to_referralPromoFragment)
                )
            }
        }
    }

    fun reloadDataClicked() {
        viewModelScope.launch {
            // Posting only the final result means a failed reload replaces the shown Data with
            // Error.
            _referralProgramState.postValue(getReferralData())
        }
    }

    sealed class ReferralProgramState {
        data class Data(val data: ReferralDataModel) : ReferralProgramState()

        object Loading : ReferralProgramState()
        object Error : ReferralProgramState()
    }
}
