/*
 * Backs a buy/sell order screen by turning the primary account, its account info, a margin
 * coefficient stream and state held in the shared view model (direction, order type, open-position
 * data, entered volume or amount, stop-loss and take-profit) into observable screen state.
 * tradingData rebuilds a full trading snapshot through getUiAccountTradingData whenever an input
 * changes. That computation also writes _canOrderBePlaced, which isSubmitAvailable combines with
 * order type and pending price. Text input enters through setAmountText or setVolumeText, which
 * write the shared selection, and that selection is one of tradingData's sources. Most LiveData
 * here is lazy, and mediator sources feed only while observed.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.map
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.dalneza.brokstock.domain.entity.AccountEntity
import com.dalneza.brokstock.domain.entity.AccountInfoEntity
import com.dalneza.brokstock.domain.entity.BuySellDirection
import com.dalneza.brokstock.domain.entity.ConfirmOpenPositionEntity
import com.dalneza.brokstock.domain.entity.OpenTradingPositionEntity
import com.dalneza.brokstock.domain.entity.OrderType
import com.dalneza.brokstock.domain.interactor.AccountInteractor
import com.dalneza.brokstock.domain.interactor.ClientInteractor
import com.dalneza.brokstock.domain.interactor.OpenTradingPositionInteractor
import com.dalneza.brokstock.domain.interactor.TradingInteractor
import com.dalneza.brokstock.presentation.AdjustManager
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.PortfolioEventsManager
import com.dalneza.brokstock.presentation.base.FlowViewModel
import com.dalneza.brokstock.presentation.model.AccountModel
import com.dalneza.brokstock.presentation.model.ConfirmOpenPositionModel
import com.dalneza.brokstock.presentation.model.OpenTradingPositionModel
import com.dalneza.brokstock.presentation.model.QuoteModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.dalneza.brokstock.utility.Mapper
import com.dalneza.brokstock.utility.formatToBigDecimalOrNull
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency

/**
 * Its inputs come from clientManager's primary account, accountInteractor's account info and
 * sharedDataViewModel, inherited from FlowViewModel, which holds the direction, order type,
 * quotes, symbol, position data and selection this class reads.
 */
class BuySellViewModel(
    internal val tradingInteractor: TradingInteractor,
    internal val accountModelMapper: Mapper<AccountEntity, AccountModel>,
    internal val clientInteractor: ClientInteractor,
    internal val clientManager: ClientManager,
    internal val accountInteractor: AccountInteractor,
    internal val openPositionInteractor: OpenTradingPositionInteractor,
    internal val openTradingPositionModelMapper: Mapper<OpenTradingPositionEntity, OpenTradingPositionModel>,
    internal val openTradingPositionInteractor: OpenTradingPositionInteractor,
    internal val tradingPositionBodyMapper: Mapper<ConfirmOpenPositionModel, ConfirmOpenPositionEntity>,
    internal val analyticsManager: AnalyticsManager,
    internal val adjustManager: AdjustManager,
    internal val portfolioEventsManager: PortfolioEventsManager
) : FlowViewModel<BuySellSharedViewModel>() {

    var _navigating: Boolean = false

    /**
     * These static accessors hand out the margin and account-info streams and the snapshot
     * computation to callers that hold an instance.
     */
    companion object {
        @JvmStatic internal fun accessGetMarginCoefFlow(viewModel: BuySellViewModel) = viewModel.marginCoefFlow
        @JvmStatic internal fun accessGetAccountInfoFlow(viewModel: BuySellViewModel) = viewModel.accountInfoFlow
        /**
         * The star-projected pairs are cast unchecked to the typed pairs getUiAccountTradingData
         * expects, then passed on unchanged.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic internal fun accessGetUiAccountTradingData(viewModel: BuySellViewModel, direction: BuySellDirection?,
                marginCoef: Pair<*, *>?, accountInfo: AccountInfoEntity?, positionData: OpenTradingPositionModel?,
                volumeAmount: Pair<*, *>?, pendingOrderPrice: BigDecimal?) =
            viewModel.getUiAccountTradingData(direction, marginCoef as Pair<BigDecimal, BigDecimal>?, accountInfo,
                    positionData, volumeAmount as Pair<BigDecimal?, BigDecimal?>?, pendingOrderPrice)
    }

    var priceOrder = BigDecimal.ZERO

    /**
     * Starts false and is rewritten on each full pass of getUiAccountTradingData; passes that
     * return null early leave the last value in place, and isSubmitAvailable observes it.
     */
    private val _canOrderBePlaced by lazy { MutableLiveData<Boolean>(false) }

    class AnalyticOrderData(val eventName: AnalyticsManager.EventName,
                            val accName: String, val accId: String,
                            val tradeVolume: String, val itemName: String)

    var popupToPortfolio = false
    /**
     * When set, it replaces the volume computed from free funds and commission, and for direction
     * ordinal 1 it makes the order placeable regardless of the other checks.
     */
    var limitAvailableVolume: BigDecimal? = null
    // true for amount
    val defaultAmountVolumeDirection by lazy { MutableLiveData(true) }

    /**
     * The values passed by the sources are ignored: each change reevaluates
     * isBuySellLimitAvailable from current state. tradingData and _pendingOrderError are read
     * there but are not sources, so a change to either alone does not refresh this.
     */
    val isSubmitAvailable: LiveData<Boolean> by lazy {
        val liveData = MediatorLiveData<Boolean>()
        liveData.addSource(sharedDataViewModel.selectedOrderType) { value ->
            liveData.value = isBuySellLimitAvailable()
        }
        liveData.addSource(_pendingOrderPrice) { value ->
            liveData.value = isBuySellLimitAvailable()
        }
        liveData.addSource(_canOrderBePlaced) { value ->
            liveData.value = isBuySellLimitAvailable()
        }
        return@lazy liveData
    }

    /**
     * Null means no limit price, and isBuySellLimitAvailable then blocks LIMIT orders.
     */
    internal val _pendingOrderPrice by lazy {
        MutableLiveData<BigDecimal?>()
    }

    /**
     * Any non-null value blocks placement, both in the snapshot check and in
     * isBuySellLimitAvailable.
     */
    internal val _pendingOrderError by lazy { MutableLiveData<Int?>(null) }
    /**
     * Emits price and error as a pair; each new price resubscribes to the error, and nothing is
     * emitted until a price has been set, since _pendingOrderPrice starts without a value.
     */
    val pendingOrderPriceOrError by lazy {
        _pendingOrderPrice.switchMap { price ->
            _pendingOrderError.map { error -> price to error }
        }
    }

    /**
     * Starts at 0, which the snapshot reports as null latency.
     */
    internal val _quoteLatency: MutableLiveData<Int?> = MutableLiveData(0)

    /**
     * Follows the primary account: each change switches to that account's info stream. With no
     * primary account it switches to an empty LiveData, so nothing new arrives and the last
     * emitted info remains the value.
     */
    internal val accountInfoFlow: LiveData<AccountInfoEntity> by lazy { clientManager.primaryAccount.switchMap { primaryAccount ->
        primaryAccount?.let { account ->
                accountInteractor.accountInfoFlow(account.id).asLiveData() } ?: MutableLiveData()
        } }

    /**
     * A change of account or symbol drops the previous instrument request and subscribes to a new
     * one; each also loads the symbol's open-position data (MarginCoefFlowInitializer).
     */
    internal val marginCoefFlow: LiveData<Pair<BigDecimal, BigDecimal>> by lazy { MarginCoefFlowInitializer(this)() }

    /**
     * Loading stands in until account, position data and order type are all known; AccountData
     * carries what the form header and the group visibility flags need.
     */
    sealed class UiState {
        object Loading : UiState()
        data class AccountData(
            val accName: String,
            val accType: String,
            val isSellButtonEnabled: Boolean,
            val freeFunds: BigDecimal,
            val orderType: OrderType,
            val currency: Currency?,
            val data: OpenTradingPositionModel,
            val buyAtThePriceGroupVisible: Boolean,
            val stopLossTakeProfitGroupVisible: Boolean
            ) : UiState()
    }

    /**
     * One snapshot of the volume/amount form; the selection is checked against availVolume and
     * availAmount, and totalAmount is selectedAmount plus commission.
     */
    data class UiAccountTradingData(
        val freeFunds: BigDecimal,
        val defaultAmountVolumeDirection: Boolean,
        val marginCoefficient: BigDecimal,
        val maxVolumeAvailable: BigDecimal,
        val selectedVolume: BigDecimal,
        val selectedAmount: BigDecimal,
        val availVolume: BigDecimal,
        val availAmount: BigDecimal,
        val volumePrecision: Int,
        val volumeMax: BigDecimal,
        val volumeStep: BigDecimal,
        val commission: BigDecimal,
        val totalAmount: BigDecimal,
        val canOrderBePalced: Boolean,
        val quoteLatency: Int?,
    )

    data class UiSlTpData(
        val stopLossValue: BigDecimal?,
        val stopLossPercent: BigDecimal?,
        val takeProfitValue: BigDecimal?,
        val takeProfitPercent: BigDecimal?
    )

    /**
     * Each source passes its own fresh value and reads the others' current values, so the whole
     * snapshot is rebuilt on any change. Sources feed only while this is observed. A null result
     * (such as the pass that seeds the amount, whose nested recompute has already set the data)
     * keeps the previous trading data.
     */
    val tradingData: LiveData<UiAccountTradingData?> by lazy {
        return@lazy MediatorLiveData<UiAccountTradingData?>().also { data ->
            data.addSource(this.buySellDirection) { direction ->
                getUiAccountTradingData(direction, marginCoefFlow.value, accountInfoFlow.value,
                        sharedDataViewModel.openPositionData.value, sharedDataViewModel.selectedVolumeOrAmount.value,
                        _pendingOrderPrice.value)?.let { data.value = it }
            }
            data.addSource(accountInfoFlow) { accountInfoEntity ->
                getUiAccountTradingData(buySellDirection.value, marginCoefFlow.value, accountInfoEntity,
                        sharedDataViewModel.openPositionData.value, sharedDataViewModel.selectedVolumeOrAmount.value,
                        _pendingOrderPrice.value)?.let { data.value = it }
            }
            data.addSource(marginCoefFlow) { marginCoef ->
                getUiAccountTradingData(buySellDirection.value, marginCoef, accountInfoFlow.value,
                        sharedDataViewModel.openPositionData.value, sharedDataViewModel.selectedVolumeOrAmount.value,
                        _pendingOrderPrice.value)?.let { data.value = it }
            }
            data.addSource(sharedDataViewModel.selectedVolumeOrAmount) { volumeAmount ->
                getUiAccountTradingData(buySellDirection.value, marginCoefFlow.value, accountInfoFlow.value,
                        sharedDataViewModel.openPositionData.value, volumeAmount, _pendingOrderPrice.value)?.let { data.value = it }
            }
            data.addSource(sharedDataViewModel.openPositionData) { positionData ->
                getUiAccountTradingData(buySellDirection.value, marginCoefFlow.value, accountInfoFlow.value,
                        positionData, sharedDataViewModel.selectedVolumeOrAmount.value, _pendingOrderPrice.value)?.let { data.value = it }
            }
            // Unlike the other sources it sets no value itself, so any recalculation has to come
            // from another source firing.
            data.addSource(defaultAmountVolumeDirection) { isAmount ->
                // re-emits the current selection so that it is recalculated for the new direction
                sharedDataViewModel.selectedVolumeOrAmount.value?.let { volumeAmount ->
                    sharedDataViewModel.updateSelectedVolumeOrAmount(volumeAmount.first, volumeAmount.second)
                }
            }
            data.addSource(_pendingOrderPrice) { pendingOrderPrice ->
                getUiAccountTradingData(buySellDirection.value, marginCoefFlow.value, accountInfoFlow.value,
                        sharedDataViewModel.openPositionData.value, sharedDataViewModel.selectedVolumeOrAmount.value,
                        pendingOrderPrice)?.let { data.value = it }
            }

        }
    }

    /**
     * Returns null, changing nothing, until margin coefficient, position data and free funds are
     * known; otherwise it derives volume and amount from whichever was entered, computes
     * commission and availability limits, and publishes placeability to _canOrderBePlaced. It sets
     * LiveData values directly, so it must run on the main thread.
     */
    internal fun getUiAccountTradingData(
        direction: BuySellDirection?,
        marginCoef: Pair<BigDecimal, BigDecimal>?,
        accountInfo: AccountInfoEntity?,
        positionData: OpenTradingPositionModel?,
        volumeAmount: Pair<BigDecimal?, BigDecimal?>?,
        pendingOrderPrice: BigDecimal?
    ): UiAccountTradingData? {
        if (marginCoef == null || positionData == null) return null
        // Prefers the streamed account info and falls back to the primary account's own
        // marginFree.
        val freeFunds = accountInfo?.marginFree ?: account?.marginFree ?: return null
        account
        // Only an explicit false selects volume mode; an unset value counts as amount mode.
        val defaultAmountVolumeDirection = this.defaultAmountVolumeDirection.value != false // true for amount
        val enteredVolume = volumeAmount?.first
        val enteredAmount = volumeAmount?.second
        val marginCoefficient = marginCoef.first
        // A non-positive coefficient stops here, before it is used as a divisor below.
        if (marginCoefficient <= BigDecimal.ZERO) return null

        // Worked example: coefficient 10 and volumeStep 0.1 give lotPrice 1. volumeStep must be
        // non-zero, since lotPrice is a divisor.
        val lotPrice = marginCoefficient.multiply(positionData.volumeStep)
        // With freeFunds 105.5 and lotPrice 1, maxLots is floor(105.5 / 1) = 105 whole lots.
        val maxLots = freeFunds.divide(lotPrice, 0, RoundingMode.FLOOR)
        // The seeded amount is the default volume priced at the coefficient and rounded up to
        // cents, for example 0.5 × 10 = 5.00.
        if (enteredVolume == null && enteredAmount == null) {
            // nothing selected yet: start from the default volume
            sharedDataViewModel.updateSelectedVolumeOrAmount(
                amount = positionData.volumeDefault.multiply(marginCoefficient).setScale(2, RoundingMode.UP))
            return null
        }

        // In amount mode the amount wins and is turned into volume floored to volumePrecision:
        // 25.37 / 10 at precision 2 gives 2.53. In volume mode the volume is taken as entered.
        // Either mode falls back to the other field when its own is null.
        val selectedVolume = if (defaultAmountVolumeDirection) {
            enteredAmount?.divide(marginCoefficient, positionData.volumePrecision, RoundingMode.FLOOR)
                ?.setScale(positionData.volumePrecision, RoundingMode.FLOOR) ?: enteredVolume
        } else {
            enteredVolume ?: enteredAmount?.divide(marginCoefficient, positionData.volumePrecision, RoundingMode.FLOOR)
                ?.setScale(positionData.volumePrecision, RoundingMode.FLOOR)
        } ?: return null

        // Recomputed from the floored volume, so 2.53 × 10 gives 25.30, which can be below the
        // amount typed.
        val selectedAmount = selectedVolume.multiply(marginCoefficient).setScale(2, RoundingMode.HALF_UP)
        // Tiers are sorted by descending max volume; the tier and rate are picked as
        // UiTradingDataLambda does, and no commission list gives zero.
        val commissions = positionData.commissions?.sortedWith(MaxVolumeDescendingComparator())
        val commissionFor = UiTradingDataLambda(commissions, marginCoef)
        // Reserves commission inside the maximum: the commission on the full maxLots volume is
        // converted to whole lots, rounded up, and subtracted below. If that commission were 2.3
        // with lotPrice 1, 3 lots are reserved and maxVolumeAvailable becomes (105 - 3) × 0.1 =
        // 10.2.
        val commissionLots = commissionFor(maxLots.multiply(positionData.volumeStep))
            .divide(lotPrice, 0, RoundingMode.CEILING)
        val commission = commissionFor(selectedVolume)
        val totalAmount = selectedAmount.add(commission)
        // A set limitAvailableVolume replaces that figure entirely.
        val maxVolumeAvailable = limitAvailableVolume
            ?: maxLots.subtract(commissionLots).multiply(positionData.volumeStep)
        val maxAmountAvailable = maxVolumeAvailable.multiply(marginCoefficient)
        // Both limits are capped by the instrument's volumeMax; the amount limit is the smaller of
        // the funded maximum and that capped volume priced at the coefficient.
        val availVolume = maxVolumeAvailable.min(positionData.volumeMax)
        val availAmount = maxAmountAvailable.min(availVolume.multiply(marginCoefficient))
        var canOrderBePlaced = selectedVolume.toDouble() > 0.0 && totalAmount <= freeFunds
                && _pendingOrderError.value == null
                && selectedVolume <= availVolume && selectedAmount <= availAmount
        // ordinal 0 keeps the computed value, ordinal 1 is always allowed with a limit volume
        when (direction?.ordinal) {
            0 -> Unit
            // With no limit volume, ordinal 1 keeps the computed result; a null direction, before
            // one is emitted, takes the else branch and blocks the order.
            1 -> if (limitAvailableVolume != null) canOrderBePlaced = true
            else -> canOrderBePlaced = false
        }
        // Published before returning, so isSubmitAvailable sees the latest result even when a
        // caller discards the snapshot.
        _canOrderBePlaced.value = canOrderBePlaced
        // A quote latency of 0 is reported as null.
        return UiAccountTradingData(freeFunds = freeFunds,
                defaultAmountVolumeDirection = defaultAmountVolumeDirection,
                marginCoefficient = marginCoefficient,
                maxVolumeAvailable = maxVolumeAvailable,
                selectedVolume = selectedVolume,
                selectedAmount = selectedAmount,
                availVolume = availVolume,
                availAmount = availAmount,
                volumePrecision = positionData.volumePrecision,
                volumeMax = positionData.volumeMax,
                volumeStep = positionData.volumeStep,
                commission = commission,
                totalAmount = totalAmount,
                canOrderBePalced = canOrderBePlaced,
                quoteLatency = _quoteLatency.value?.takeIf { it != 0 }
        )
    }

    /**
     * && binds tighter than ||, so any order type other than LIMIT, including none selected, is
     * always submittable; LIMIT needs a price, a placeable order, no price error and an existing
     * snapshot.
     */
    internal fun isBuySellLimitAvailable(): Boolean {
        return _pendingOrderPrice.value != null
                && sharedDataViewModel.selectedOrderType.value == OrderType.LIMIT
                && _canOrderBePlaced.value == true
                && _pendingOrderError.value == null && tradingData.value != null
                || sharedDataViewModel.selectedOrderType.value != OrderType.LIMIT
    }

    /**
     * The price group shows for both limit types and the stop-loss/take-profit group for both
     * conditional types; selling is enabled only for margin accounts.
     */
    internal fun compileUiState(account: AccountModel, data: OpenTradingPositionModel, orderType: OrderType): UiState {
        return UiState.AccountData(
            accName = account.name,
            accType = account.type,
            isSellButtonEnabled = account.isMargin,
            freeFunds = account.marginFree,
            orderType = orderType,
            currency = account.currency,
            data = data,
            buyAtThePriceGroupVisible = orderType == OrderType.LIMIT || orderType == OrderType.LIMIT_WITH_CONDITIONS,
            stopLossTakeProfitGroupVisible = orderType == OrderType.LIMIT_WITH_CONDITIONS
                    || orderType == OrderType.MARKET_WITH_CONDITIONS
        )
    }

    /**
     * Nested switchMaps resubscribe the inner sources on every outer change, and Loading is
     * emitted while account, position data or order type is still null.
     */
    val uiState: LiveData<UiState> by lazy {
        return@lazy clientManager.primaryAccount.switchMap { account ->
            sharedDataViewModel.openPositionData.switchMap { data ->
                sharedDataViewModel.selectedOrderType.map { orderType ->
                    if (account != null && data != null && orderType != null) {
                        compileUiState(account, data, orderType)
                    } else {
                        UiState.Loading
                    }
                }
            }
        }
    }

    /**
     * Each source replaces only its own field and copies the rest from the current value, so
     * fields not yet emitted stay null.
     */
    val uiSlTp: LiveData<UiSlTpData> by lazy {
        return@lazy MediatorLiveData<UiSlTpData>().also { data ->
            data.addSource(sharedDataViewModel.stopLossValue) { stopLossValue ->
                data.value = UiSlTpData(stopLossValue = stopLossValue,
                        stopLossPercent = data.value?.stopLossPercent,
                        takeProfitValue = data.value?.takeProfitValue,
                        takeProfitPercent = data.value?.takeProfitPercent)
            }
            data.addSource(sharedDataViewModel.stopLossPercent) { stopLossPercent ->
                data.value = UiSlTpData(stopLossValue = data.value?.stopLossValue,
                        stopLossPercent = stopLossPercent,
                        takeProfitValue = data.value?.takeProfitValue,
                        takeProfitPercent = data.value?.takeProfitPercent)
            }
            data.addSource(sharedDataViewModel.takeProfitValue) { takeProfitValue ->
                data.value = UiSlTpData(stopLossValue = data.value?.stopLossValue,
                        stopLossPercent = data.value?.stopLossPercent,
                        takeProfitValue = takeProfitValue,
                        takeProfitPercent = data.value?.takeProfitPercent)
            }
            data.addSource(sharedDataViewModel.takeProfitPercent) { takeProfitPercent ->
                data.value = UiSlTpData(stopLossValue = data.value?.stopLossValue,
                        stopLossPercent = data.value?.stopLossPercent,
                        takeProfitValue = data.value?.takeProfitValue,
                        takeProfitPercent = takeProfitPercent)
            }
        }
    }

    internal val _isLoading by lazy { MutableLiveData<Boolean>() }

    internal val _showSuccessCheckmark by lazy { MutableLiveData<Boolean>() }

    /**
     * Reads the current primary account, null until the account stream has a value.
     */
    val account: AccountModel?
        get() = clientManager.primaryAccount.value

    /**
     * These return the shared view model's own streams, so observers here and there see the same
     * objects.
     */
    val buySellDirection: LiveData<BuySellDirection> get() = sharedDataViewModel.buySellDirection

    val quotes: LiveData<QuoteModel> get() = sharedDataViewModel.quotes

    val symbol: LiveData<SymbolTradingModel> get() = sharedDataViewModel.symbol

    /**
     * Ignored in volume mode and when parsing yields null; the amount is rounded half-up to cents,
     * so 12.345 becomes 12.35, before it goes into the shared selection.
     */
    fun setAmountText(text: String) {
        if (defaultAmountVolumeDirection.value == false) return // return when not for amount
        text.formatToBigDecimalOrNull()?.let { entered ->
            val calculatedValue = entered.setScale(2, RoundingMode.HALF_UP)
            sharedDataViewModel.updateSelectedVolumeOrAmount(amount = calculatedValue)
        }
    }

    /**
     * Acts only in explicit volume mode; the parsed volume is stored unrounded, and
     * getUiAccountTradingData uses it as entered.
     */
    fun setVolumeText(text: String) {
        if (defaultAmountVolumeDirection.value != false) return // return when not for volume
        text.formatToBigDecimalOrNull()?.let { entered ->
            sharedDataViewModel.updateSelectedVolumeOrAmount(volume = entered)
        }
    }

}
