/*
 * Backs the gift-stock sell dialog by redeeming a stock through the promo interactor and merging
 * two flags, loading and error, into one UI state. sellGiftStock builds the redeem request from a
 * close key and passes the response to handleResponse. The error callback clears loading and
 * raises the error flag. The success callback clears both flags and navigates to the portfolio.
 * giftSellUiState watches both flags and recomputes from whichever changed plus the other's
 * current value.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.updateValue

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.RedeemGiftStockEntity
import com.dalneza.brokstock.domain.interactor.PromoInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.fragment.PortfolioGiftStockSellFragmentDialogArgs

class PortfolioGiftStockSellViewModel constructor(
    private val interactor: PromoInteractor,
    internal val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    val fragmentArgs by lazy { MutableLiveData<PortfolioGiftStockSellFragmentDialogArgs>() }

    internal val isRedeemLoading by lazy { MutableLiveData<Boolean>() }
    internal val isRedeemError by lazy { MutableLiveData<Boolean>() }

    /**
     * No state is emitted until one flag gets a value. A flag that has not been set yet reads as
     * null and counts as false, so loading=true with error unset yields Loading.
     */
    val giftSellUiState by lazy {
        MediatorLiveData<GiftStockSellUIState>().apply {
            addSource(isRedeemLoading) {
                updateValue(compileUIState(it, isRedeemError.value))
            }
            addSource(isRedeemError) {
                updateValue(compileUIState(isRedeemLoading.value, it))
            }
        }
    }

    // Loading takes precedence over error; otherwise the default state is shown.
    private fun compileUIState(
        isLoading: Boolean?,
        isError: Boolean?
    ): GiftStockSellUIState {
        return when {
            // Comparing with == true lets a null flag fall through; loading=true with error=true
            // still gives Loading.
            isLoading == true -> GiftStockSellUIState.Loading
            isError == true -> GiftStockSellUIState.Error
            else -> GiftStockSellUIState.Default
        }
    }

    /**
     * Must be called from a coroutine. If the request fails, the dialog stays open and shows
     * Error.
     */
    internal suspend fun sellGiftStock(closeKey: String) {
        val entity = RedeemGiftStockEntity(closeKey)
        val response = interactor.redeemBonusStock(entity)
        handleResponse(response,
            onError = {
                isRedeemLoading.value = false
                isRedeemError.value = true
            },
            onSuccess = {
                isRedeemLoading.value = false
                isRedeemError.value = false
                navigate(ActionOnlyNavDirections(R.id.action_portfolioGiftStockSell_to_portfolio))
            }
        )
    }

    /**
     * Each state is a singleton object, so observers can match on identity without any payload.
     */
    sealed class GiftStockSellUIState {
        object Loading: GiftStockSellUIState()
        object Error: GiftStockSellUIState()
        object Default: GiftStockSellUIState()
    }
}
