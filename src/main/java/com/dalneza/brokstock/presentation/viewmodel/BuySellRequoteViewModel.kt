/*
 * Builds the requote dialog's display state from three LiveData inputs: the dialog arguments, and
 * the shared view model's trade direction and selected volume or amount. A change to any input
 * rebuilds the whole state through compileUiState, which uses the latest values of the other two.
 * compileUiState also reads the shared open position data for the price scale and volume
 * precision. The state holds resource ids for the direction, the new quoted price, the index of
 * the first nonzero digit of its change, the volume and the primary account's currency.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.BuySellDirection
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.base.FlowViewModel
import com.dalneza.brokstock.presentation.fragment.BuySellRequoteDialogFragmentArgs
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency

class BuySellRequoteViewModel(
    val clientManager: ClientManager
) : FlowViewModel<BuySellSharedViewModel>() {

    internal val args by lazy { MutableLiveData<BuySellRequoteDialogFragmentArgs>() }

    /**
     * A null result from compileUiState is not set, so the last complete state stays visible until
     * all inputs are present again.
     */
    val uiState by lazy {
        MediatorLiveData<UiState>().apply {
            this.addSource(args) {
                compileUiState(
                    it,
                    sharedDataViewModel.getBuySellDirection().value,
                    sharedDataViewModel.selectedVolumeOrAmount.value
                )?.also(this::setValue)
            }
            this.addSource(sharedDataViewModel.getBuySellDirection()) {
                compileUiState(
                    args.value,
                    it,
                    sharedDataViewModel.selectedVolumeOrAmount.value
                )?.also(this::setValue)
            }
            this.addSource(sharedDataViewModel.selectedVolumeOrAmount) {
                compileUiState(
                    args.value,
                    sharedDataViewModel.getBuySellDirection().value,
                    it
                )?.also(this::setValue)
            }
        }
    }

    private fun compileUiState(
        args: BuySellRequoteDialogFragmentArgs?,
        buySellDirection: BuySellDirection?,
        selectedVolumeOrAmount: Pair<BigDecimal?, BigDecimal?>?
    ): UiState? {
        // Returns null while any input or the open position data is missing; only a missing new
        // price also shows an error.
        if (args != null && buySellDirection != null && selectedVolumeOrAmount != null) {
            val openPositionData = sharedDataViewModel.openPositionData.value ?: return null

            val initialPrice = args.priceOrder.setScale(openPositionData.decimalDigits)

            val buySellDirectionStringResId: Int
            val buySellDirectionColor: Int
            val buySellDirectionIcon: Int
            // BUY takes the ask from the requote error data and SELL takes the bid, each rescaled
            // to the position's decimal digits.
            val newPrice: BigDecimal? = when (buySellDirection) {
                BuySellDirection.BUY -> {
                    buySellDirectionStringResId = R.string.open_trading_title_buy
                    buySellDirectionColor = R.color.color_buy
                    buySellDirectionIcon = R.drawable.ic_quotes_buy
                    args.errorData.ask?.toBigDecimalOrNull()
                        ?.setScale(openPositionData.decimalDigits)
                }
                BuySellDirection.SELL -> {
                    buySellDirectionStringResId = R.string.open_trading_title_sell
                    buySellDirectionColor = R.color.color_sell
                    buySellDirectionIcon = R.drawable.ic_quotes_sell
                    args.errorData.bid?.toBigDecimalOrNull()
                        ?.setScale(openPositionData.decimalDigits)
                }
            }

            if (newPrice == null) {
                showError(R.string.msg_unknown_error)
                return null
            }

            // For example, an initial price of 1.2345 and a new price of 1.2350 give "0.0005", so
            // the first nonzero digit is at index 5; equal prices give "0.0000" and index -1.
            val priceDiffMap = newPrice.subtract(initialPrice)
                .abs()
                .toPlainString()
            val newPriceDiffIndex =
                priceDiffMap.indexOfFirst { it.isDigit() && it != '0' }

            // A selected volume is used as is; otherwise the amount is divided by the margin
            // coefficient and floored to volumePrecision, so amount 100, coefficient 3 and
            // precision 2 give 33.33.
            val volume = selectedVolumeOrAmount.first ?: selectedVolumeOrAmount.second?.divide(
                args.marginCoefficient,
                openPositionData.volumePrecision,
                RoundingMode.FLOOR
            )

            return if (volume != null) {
                UiState(
                    buySellDirectionStringResId,
                    buySellDirectionColor,
                    buySellDirectionIcon,
                    volume,
                    openPositionData.decimalDigits,
                    newPrice,
                    newPriceDiffIndex,
                    clientManager.primaryAccount.value?.currency
                )
            } else {
                null
            }
        }
        return null
    }

    data class UiState(
        @StringRes val buySellDirectionStringResId: Int,
        @ColorRes val buySellDirectionColor: Int,
        @DrawableRes val buySellDirectionIcon: Int,
        val volume: BigDecimal,
        val digits: Int,
        val newPrice: BigDecimal,
        val newPriceDiffIndex: Int,
        val currency: Currency?
    )
}
