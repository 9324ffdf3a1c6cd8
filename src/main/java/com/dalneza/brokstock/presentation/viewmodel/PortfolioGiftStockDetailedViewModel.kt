/*
 * Loads a bonus stock promo and the detailed terms of a promo banner through PromoInteractor, maps
 * the results into presentation models and exposes them to the screen as LiveData. Reading the
 * promo data for the first time starts the request. Each request's outcome is written into loading
 * and error flags. A mediator turns those flags into one UI state. Tapping the detailed conditions
 * fetches terms by banner id and navigates to the terms screen with them.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.updateValue

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalneza.brokstock.ForYouDirections
import com.dalneza.brokstock.domain.entity.BonusStockPromoEntity
import com.dalneza.brokstock.domain.entity.DetailedPromoTermsEntity
import com.dalneza.brokstock.domain.interactor.PromoInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.fragment.PortfolioGiftStockDetailedFragmentDialogArgs
import com.dalneza.brokstock.presentation.model.BonusStockPromoModel
import com.dalneza.brokstock.presentation.model.DetailedPromoTermsModel
import com.dalneza.brokstock.presentation.viewmodel.BonusStockDetailedInfoViewModel.DetailedInfoUiState
import com.dalneza.brokstock.utility.Mapper
import kotlinx.coroutines.launch

class PortfolioGiftStockDetailedViewModel(
    private val interactor: PromoInteractor,
    private val bonusStockPromoMapper: Mapper<BonusStockPromoEntity, BonusStockPromoModel>,
    private val promoTermsMapper: Mapper<DetailedPromoTermsEntity, DetailedPromoTermsModel>,
    internal val analyticsManager: AnalyticsManager
) : BaseViewModel() {
    val fragmentArgs: MutableLiveData<PortfolioGiftStockDetailedFragmentDialogArgs> by lazy { MutableLiveData() }
    /**
     * These flags are set through value, so they must be written on the main thread, which is
     * where viewModelScope coroutines run by default.
     */
    private val _isBonusStockPromoLoading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    private val _isBonusStockPromoError: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * Written only by onDetailedConditionsClicked when the terms request finishes.
     */
    internal val _isDetailedPromoTermsLoading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    private val _isDetailedPromoTermsError: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    // Loading starts as soon as the data is first requested
    val _bonusStockPromoData: MutableLiveData<BonusStockPromoModel> by lazy {
        // The request starts when an observer first reads this property, so no explicit load call
        // is needed to fill the screen.
        viewModelScope.launch { getStockPromoData() }
        MutableLiveData<BonusStockPromoModel>()
    }

    val unavailableViewUiState: MutableLiveData<DetailedInfoUiState> by lazy {
        MediatorLiveData<DetailedInfoUiState>().apply {
            // Each source change recomputes the state from the changed flag plus the other flag's
            // current value, so either flag alone can change the state.
            addSource(_isBonusStockPromoLoading) { updateValue(compileDetailedInfoUiState(it, _isBonusStockPromoError.value)) }
            addSource(_isBonusStockPromoError) { updateValue(compileDetailedInfoUiState(_isBonusStockPromoLoading.value, it)) }
        }
    }

    companion object {

        /**
         * Loading wins over error: loading true with error true gives Loading, while loading false
         * with error null gives Default.
         */
        private fun compileDetailedInfoUiState(
            isLoading: Boolean?,
            isError: Boolean?
        ) = when {
            isLoading == true -> DetailedInfoUiState.Loading
            isError == true -> DetailedInfoUiState.Error
            else -> DetailedInfoUiState.Default
        }

    }

    fun getStockPromoData() {
        // Setting these flags before the coroutine starts shows Loading at once and clears any
        // earlier Error.
        _isBonusStockPromoLoading.value = true
        _isBonusStockPromoError.value = false
        viewModelScope.launch {
            val response = interactor.getBonusStockPromo()
            handleResponse(
                networkResponse = response,
                onFailure = {
                    _isBonusStockPromoLoading.value = false
                    _isBonusStockPromoError.value = true
                },
                onSuccess = {
                    _bonusStockPromoData.postValue(bonusStockPromoMapper.map(it))
                    _isBonusStockPromoLoading.value = false
                    _isBonusStockPromoError.value = false
                }
            )
        }
    }

    fun reloadStockPromoData() {
        // Reloading goes through the same path, so the flags are reset before the new request.
        viewModelScope.launch { getStockPromoData() }
    }

    fun onDetailedConditionsClicked(bannerId: Long) {
        viewModelScope.launch {
            // On success the mapped terms are passed straight into the navigation action, and
            // nothing is kept in this class.
            val response = interactor.getDetailedTerms(bannerId)
            handleResponse(
                networkResponse = response,
                onFailure = {
                    _isDetailedPromoTermsLoading.value = false
                    _isDetailedPromoTermsError.value = true
                },
                onSuccess = {
                    _isDetailedPromoTermsLoading.value = false
                    _isDetailedPromoTermsError.value = false
                    promoTermsMapper.map(it).also { detailedPromoTerms ->
                        detailedPromoTerms.terms.let { navigate(ForYouDirections.actionGlobalToBonusStockDetailedTerms(it)) }
                    }
                }
            )
        }
    }

}
