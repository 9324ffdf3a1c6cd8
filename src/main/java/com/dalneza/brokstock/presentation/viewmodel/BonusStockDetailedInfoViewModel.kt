/*
 * ViewModel for a bonus-stock promo detail screen. It loads promo data, merges its loading and
 * error flags into one screen state, and fetches detailed terms before navigating to them. Reading
 * bonusStockPromoData for the first time launches getStockPromoData. That method sets the two
 * private flags, which detailedInfoUiState observes to recompute the state. Fetched entities are
 * converted to presentation models by the injected mappers before they are exposed or passed on in
 * navigation. handleResponse and navigate are inherited from BaseViewModel.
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
import com.dalneza.brokstock.domain.repository.ClientRepo
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.fragment.BonusStockDetailedInfoFragmentArgs
import com.dalneza.brokstock.presentation.model.AccountScreen
import com.dalneza.brokstock.presentation.model.BonusStockPromoModel
import com.dalneza.brokstock.presentation.model.DetailedPromoTermsModel
import com.dalneza.brokstock.utility.Mapper
import com.dalneza.brokstock.utility.view.AccountCreateApi
import com.dalneza.brokstock.utility.view.AccountCreateApiImpl
import kotlinx.coroutines.launch

class BonusStockDetailedInfoViewModel(
    private val interactor: PromoInteractor,
    private val bonusStockPromoMapper: Mapper<BonusStockPromoEntity, BonusStockPromoModel>,
    private val promoTermsMapper: Mapper<DetailedPromoTermsEntity, DetailedPromoTermsModel>,
    internal val clientRepo: ClientRepo,
    private val analyticsManager: AnalyticsManager,
    internal val accountCreateApi: AccountCreateApi,
) : BaseViewModel() {

    // Observable data for the Fragment
    val fragmentArgs: MutableLiveData<BonusStockDetailedInfoFragmentArgs> by lazy {
        MutableLiveData<BonusStockDetailedInfoFragmentArgs>()
    }

    private val _isBonusStockPromoLoading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    private val _isBonusStockPromoError: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    val _isDetailedPromoTermsLoading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    internal val _isDetailedPromoTermsError: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    private val _isFirstConditionCompletedScreenSeen: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    internal val _isLastConditionCompletedScreenSeen: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    // First access starts loading the promo data
    val bonusStockPromoData: MutableLiveData<BonusStockPromoModel> by lazy {
        // Loading starts only on the first read of this property, because later reads reuse the
        // lazy value; retries go through reloadStockPromoData.
        viewModelScope.launch { getStockPromoData() }
        MutableLiveData<BonusStockPromoModel>()
    }

    /**
     * Each source callback combines the flag that just changed with the other flag's current
     * value. The state is recomputed whenever either flag changes, as long as this mediator has an
     * active observer.
     */
    val detailedInfoUiState: MediatorLiveData<DetailedInfoUiState> by lazy {
        MediatorLiveData<DetailedInfoUiState>().apply {
            addSource(_isBonusStockPromoLoading) {
                val state = compileDetailedInfoUiState(
                    it,
                    _isBonusStockPromoError.value
                )
                this.updateValue(state)
            }
            addSource(_isBonusStockPromoError) {
                val state = compileDetailedInfoUiState(
                    _isBonusStockPromoLoading.value,
                    it
                )
                this.updateValue(state)
            }
        }
    }

    private fun compileDetailedInfoUiState(
        loading: Boolean?,
        error: Boolean?
    ): DetailedInfoUiState {
        // Loading takes priority over error, and a null flag counts as false. For example,
        // loading=true with error=true gives Loading, while loading=false with error=null gives
        // Default.
        return if (loading == true) {
            DetailedInfoUiState.Loading
        } else if (error == true) {
            DetailedInfoUiState.Error
        } else {
            DetailedInfoUiState.Default
        }
    }


    /**
     * Three singleton states, so a `when` over DetailedInfoUiState can be exhaustive without an
     * else branch.
     */
    sealed class DetailedInfoUiState {
        object Loading : DetailedInfoUiState()
        object Error : DetailedInfoUiState()
        object Default : DetailedInfoUiState()
    }

    suspend fun getStockPromoData() {
        // Error is cleared together with loading being set, so a retry after a failure shows
        // Loading rather than keeping Error. These assignments use setValue, which LiveData allows
        // only on the main thread.
        _isBonusStockPromoLoading.value = true
        _isBonusStockPromoError.value = false

        // The error callback clears loading and raises error. The success callback maps the entity
        // and posts it, then clears both flags.
        handleResponse(interactor.getBonusStockPromo(),
            onError = {
                _isBonusStockPromoLoading.value = false
                _isBonusStockPromoError.value = true
            },
            onSuccess = {
                bonusStockPromoData.postValue(bonusStockPromoMapper.map(it))
                _isBonusStockPromoLoading.value = false
                _isBonusStockPromoError.value = false
            })
    }

    /**
     * Launches a fresh load on every call, which is how the screen can retry after Error.
     */
    fun reloadStockPromoData() {
        viewModelScope.launch { getStockPromoData() }
    }

    /**
     * This method does not set the loading flag itself. On success the mapped terms are passed as
     * the navigation argument to the detailed-terms destination.
     */
    internal suspend fun loadDetailedTerms(bannerId: Long) {
        handleResponse(interactor.getDetailedTerms(bannerId),
            onError = {
                _isDetailedPromoTermsLoading.value = false
                _isDetailedPromoTermsError.value = true
            },
            onSuccess = {
                _isDetailedPromoTermsLoading.value = false
                _isDetailedPromoTermsError.value = false
                val detailedPromoTermsModel: DetailedPromoTermsModel = promoTermsMapper.map(it)
                val terms = detailedPromoTermsModel.terms
                navigate(
                    ForYouDirections.actionGlobalToBonusStockDetailedTerms(
                        terms
                    )
                )
            })
    }

    private fun logAccountSteps(screen: AccountScreen) {
        // The step names are joined with joinToString's default ", " separator, so an empty step
        // list logs an empty string.
        val steps = AccountCreateApiImpl._steps
            .map { it.stepName }
            .joinToString()

        analyticsManager.logEvent(
            AnalyticsManager.EventName.ACCOUNT_STEPS_RECEIVED,
            AnalyticsManager.ParamName.STEPS to steps
        )

        // The second event records which screen was shown, using the screen's toString value.
        analyticsManager.logEvent(
            AnalyticsManager.EventName.ACCOUNT_STEP_WAS_SHOWN,
            AnalyticsManager.ParamName.STEP to screen.toString()
        )
    }

    private fun openAccount(screen: AccountScreen) {
        // Navigates to the open-account flow and passes the requested screen as its argument.
        navigate(ForYouDirections.actionGlobalToOpenAccount(screen))
    }
}
