/*
 * Shows a bottom dialog for placing a buy or sell order on one symbol, and keeps its fields in
 * step with BuySellViewModel. onCreate copies the navigation arguments into the view model before
 * any view exists. onViewCreated attaches click, focus, text and editor listeners that pass this
 * fragment along, and onActivityCreated subscribes to the view model's LiveData streams with the
 * view lifecycle. Those streams cover the symbol header, the live price, account state, trading
 * figures, stop-loss and take-profit values, the pending price and loading. User edits go to the
 * view model through the watchers, and each tradingData emission writes computed values back into
 * whichever amount or volume field is not focused.
 */
package com.dalneza.brokstock.presentation.fragment

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.map
import androidx.navigation.fragment.navArgs
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.BuySellDirection
import com.dalneza.brokstock.domain.entity.OrderType
import com.dalneza.brokstock.presentation.base.flowViewModels
import com.dalneza.brokstock.presentation.viewmodel.BuySellViewModel
import com.dalneza.brokstock.presentation.viewmodel.EventInformViewModel
import com.dalneza.brokstock.utility.formatAmount
import com.dalneza.brokstock.utility.formatAmountDecimalHighlight
import com.dalneza.brokstock.utility.formatPercent
import com.dalneza.brokstock.utility.formatWithConstFractionPortion
import com.dalneza.brokstock.utility.formatWithCustomFractionPortion
import com.dalneza.brokstock.utility.hideKeyboard
import com.dalneza.brokstock.utility.inputFilterDecimal
import com.dalneza.brokstock.utility.updateValue
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import kotlinx.android.synthetic.main.fmt_buy_sell.*
import kotlinx.coroutines.Job

/**
 * Hilt injects this dialog's dependencies. Every visible value is drawn from the view model's
 * streams, so after recreation the screen repaints from view model state rather than from saved
 * view state.
 */
@AndroidEntryPoint
class BuySellDialogFragment : Hilt_BuySellDialogFragment() {

    /**
     * Scoped to the hosting activity, so other screens in the same activity share this instance.
     */
    internal val eventInformViewModel: EventInformViewModel by activityViewModels()

    /**
     * Read only in onCreate, where its values are copied into the view model.
     */
    private val args: BuySellDialogFragmentArgs by navArgs()

    /**
     * Obtained with the buy-sell navigation graph id. onCreate and every observer below read this
     * single instance.
     */
    override val viewModel: BuySellViewModel by flowViewModels(R.id.nav_graph_buy_sell)

    /**
     * Lazy because requireContext fails before the fragment is attached. The colour is first
     * resolved when a quote is rendered.
     */
    private val decimalHighlightColor: Int by lazy {
        ContextCompat.getColor(requireContext(), R.color.open_position_quotes_fraction)
    }

    /**
     * Handles of the jobs started for volume, amount and pending-price edits. They are internal so
     * that helper objects created with this fragment, such as the text watchers, can reach them.
     */
    internal var volumeEditTextChangeJob: Job? = null
    internal var amountEditTextChangeJob: Job? = null
    internal var pendingEditTextChangeJob: Job? = null

    /**
     * Runs before the view exists, so every value set here is already in the view model when the
     * observers in onActivityCreated attach.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewModel) {
            val args = this@BuySellDialogFragment.args
            // Direction and order type are seeded from the navigation args on first creation, or
            // when the shared state holds no value; after recreation the user's choice is kept.
            if (savedInstanceState == null || sharedDataViewModel._buySellDirection.value == null) {
                sharedDataViewModel._buySellDirection.updateValue(args.buySellDirection)
            }
            if (savedInstanceState == null || sharedDataViewModel._selectedOrderType.value == null) {
                sharedDataViewModel._selectedOrderType.updateValue(args.orderType)
            }
            // Unlike direction and order type, the symbol is overwritten from the arguments on
            // every creation.
            sharedDataViewModel._symbol.value = args.symbol

            // Plain fields, refreshed from the arguments on every creation, including after
            // recreation.
            popupToPortfolio = args.popupToPortfolio
            limitAvailableVolume = args.limitAvailableVolume
            _quoteLatency.value = args.quoteLatency
        }
        // DialogFragment.setStyle must run before the dialog is built in onCreateDialog, which is
        // why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogFragmentWithKeyboard)
    }

    /**
     * When true, the next tradingData emission rewrites both unfocused inputs, even the one the
     * user drives. The tradingData observer resets it to false after each emission, so it forces
     * exactly one refresh.
     */
    internal var nextUpdateInputField: Boolean = false

    /**
     * Builds the dialog through the expanded variant with dragging turned off, so the sheet cannot
     * be pulled away while the user types.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return onCreateDialogExpanded(savedInstanceState, setDraggable = false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fmt_buy_sell, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Errors are attached to this dialog's root only while the view model is not navigating and
     * the view exists. Otherwise the base class chooses the view, which avoids requireView
     * throwing after the view is gone.
     */
    override fun getContentViewForError(): View {
        return if (!viewModel._navigating && view != null) requireView() else super.getContentViewForError()
    }

    /**
     * Every click source shares one listener type, and each view is given its own integer together
     * with this fragment. Reusing an integer on another view would give both views the same
     * handling.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ImageButton>(R.id.closeImageButton)
            .setOnClickListener(BuySellDialogClickListener(4, this))
        view.findViewById<Button>(R.id.executionSelectorButton)
            .setOnClickListener(BuySellDialogClickListener(6, this))
        view.findViewById<Button>(R.id.useAllDepositButton)
            .setOnClickListener(BuySellDialogClickListener(7, this))
        view.findViewById<ImageButton>(R.id.buyAtThePriceInfoButton)
            .setOnClickListener(BuySellDialogClickListener(8, this))
        view.findViewById<ImageButton>(R.id.stopLossInfoButton)
            .setOnClickListener(BuySellDialogClickListener(9, this))
        view.findViewById<View>(R.id.stopLossView)
            .setOnClickListener(BuySellDialogClickListener(10, this))
        view.findViewById<ImageButton>(R.id.takeProfitInfoButton)
            .setOnClickListener(BuySellDialogClickListener(11, this))
        view.findViewById<View>(R.id.takeProfitView)
            .setOnClickListener(BuySellDialogClickListener(12, this))
        // Forwards typing in the limit or pending price field. The pendingOrderPriceOrError
        // observer below writes back into the same field.
        view.findViewById<EditText>(R.id.exactPriceEditText)
            .addTextChangedListener(ExactPriceTextWatcher(this))
        view.findViewById<MaterialButton>(R.id.priceDecreaseButton)
            .setOnClickListener(BuySellDialogClickListener(0, this))
        view.findViewById<MaterialButton>(R.id.priceIncreaseButton)
            .setOnClickListener(BuySellDialogClickListener(1, this))
        view.findViewById<ConstraintLayout>(R.id.contentConstraintLayout)
            .setOnClickListener(BuySellDialogClickListener(2, this))

        // Focus changes on amount and volume go to the same listener type, told apart by 0 and 1.
        view.findViewById<TextInputEditText>(R.id.amountEditText)
            .setOnFocusChangeListener(AmountVolumeFocusListener(0, this))
        view.findViewById<TextInputEditText>(R.id.volumeEditText)
            .setOnFocusChangeListener(AmountVolumeFocusListener(1, this))

        // Amount is limited to two decimals here. The volume limit depends on the instrument's
        // volumePrecision, so it is set only once account data arrives in the uiState observer.
        view.findViewById<TextInputEditText>(R.id.amountEditText).inputFilterDecimal(digitsAfterDot = 2)
        view.findViewById<TextInputEditText>(R.id.amountEditText)
            .addTextChangedListener(AmountTextWatcher(this))
        // Returning true consumes the keyboard action, so the IME's default step, such as moving
        // focus, does not happen. Only the keyboard is dismissed.
        view.findViewById<TextInputEditText>(R.id.amountEditText)
            .setOnEditorActionListener { _, _, _ ->
                clearInputFocusAndHideKeyboard()
                true
            }

        view.findViewById<TextInputEditText>(R.id.volumeEditText)
            .addTextChangedListener(VolumeTextWatcher(this))
        view.findViewById<TextInputEditText>(R.id.volumeEditText)
            .setOnEditorActionListener { _, _, _ ->
                clearInputFocusAndHideKeyboard()
                true
            }

        view.findViewById<Button>(R.id.mainActionButton)
            .setOnClickListener(BuySellDialogClickListener(3, this))

        // Tapping the latency label is handled as click source 5.
        view.findViewById<TextView>(R.id.quoteLatencyTextView).setOnClickListener(BuySellDialogClickListener(5, this))
    }

    /**
     * Every observer uses viewLifecycleOwner, so the subscriptions end with the view and cannot
     * touch destroyed widgets.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(viewModel) {
            // The header shows displayTitle, or name when that is null. The full title is trimmed
            // and shown only when present, and otherwise removed from the layout.
            symbol.observe(viewLifecycleOwner) { symbolTradingModel ->
                symbolDraweeView.setImageURI(symbolTradingModel.icoPath)
                titleTextView.text = symbolTradingModel.displayTitle ?: symbolTradingModel.name
                symbolTradingModel.fullTitle?.let { fullTitle ->
                    fullTitleTextView.visibility = View.VISIBLE
                    fullTitleTextView.text = fullTitle.trim()
                } ?: run {
                    fullTitleTextView.visibility = View.GONE
                }
            }
            // Quotes are ignored until both direction and symbol have values. Nothing is queued,
            // so the first render waits for the next quote.
            quotes.observe(viewLifecycleOwner) { quoteModel ->
                buySellDirection.value?.let { buySellDirection ->
                    symbol.value?.let { symbolModel ->
                        val digits = symbolModel.digits
                        val currency = symbol.value?.currency
                        // The price shown is the one the order would trade at: ask when buying,
                        // bid when selling.
                        val value = when(buySellDirection) {
                            BuySellDirection.BUY -> quoteModel.askValue
                            BuySellDirection.SELL -> quoteModel.bidValue
                        }
                        currentPriceTextView.text =
                            value.formatAmountDecimalHighlight(
                                currency,
                                digits,
                                decimalHighlightColor
                            )

                        // The daily change is measured only when selling, as bid minus
                        // prevBidValue. When buying, the difference is taken as zero and the arrow
                        // is cleared. Example: bid 101.5 and prevBidValue 100 give +1.5, which
                        // shows the up arrow.
                        val sideFor24hPriceDiff =
                            if (buySellDirection == BuySellDirection.SELL) {
                                quoteModel.prevBidValue
                            } else {
                                null
                            }
                        val bidDiff =
                            sideFor24hPriceDiff?.let { quoteModel.bidValue.minus(sideFor24hPriceDiff) }
                                ?: BigDecimal.ZERO
                        // Resource 0 removes any arrow image, which covers an unchanged price and
                        // the buy side.
                        currentPriceDirectionImageView.setImageResource(
                            when {
                                bidDiff > BigDecimal.ZERO -> R.drawable.ic_diff_up
                                bidDiff < BigDecimal.ZERO -> R.drawable.ic_diff_down
                                else -> 0
                            }
                        )
                    }
                }

            }
            // When the direction flips, the confirm button is redrawn with the buy or sell text
            // and colours, using the current selected volume. Nothing happens while tradingData is
            // null.
            buySellDirection.observe(viewLifecycleOwner) { buySellDirection ->
                tradingData.value?.let { tradingData ->
                    setConfirmButtonTextAndIcon(
                        tradingData.selectedVolume.formatWithConstFractionPortion(
                            tradingData.volumePrecision
                        )
                    )
                }
            }

            // Loading shows the shimmer placeholder. AccountData fills the form and hides the
            // shimmer.
            uiState.observe(viewLifecycleOwner) { uiState ->
                val shouldShowInitialLoadingContainer = when (uiState) {
                    BuySellViewModel.UiState.Loading -> true
                    is BuySellViewModel.UiState.AccountData -> {
                        // The volume field gets the instrument's own decimal limit. With
                        // volumePrecision 0, for example, only whole numbers can be typed.
                        volumeEditText.inputFilterDecimal(digitsAfterDot = uiState.data.volumePrecision)

                        accountTypeTextView.text =
                            getString(
                                R.string.fmt_account_select_account_name_type,
                                uiState.accName,
                                uiState.accType
                            )
                        accountAmountTextView.text =
                            uiState.freeFunds.formatAmount(uiState.currency)
                        executionSelectorButton.text =
                            getString(
                                when (uiState.orderType) {
                                    OrderType.MARKET -> R.string.buy_sell_order_type_market
                                    OrderType.LIMIT -> R.string.buy_sell_order_type_limit
                                    OrderType.MARKET_WITH_CONDITIONS -> R.string.buy_sell_order_type_market_w_conditions
                                    OrderType.LIMIT_WITH_CONDITIONS -> R.string.buy_sell_order_type_limit_w_conditions
                                }
                            )

                        buyAtThePriceGroup.isVisible = uiState.buyAtThePriceGroupVisible
                        stopLossTakeProfitGroup.isVisible = uiState.stopLossTakeProfitGroupVisible

                        // The hint falls back to "$" when the account currency is unknown.
                        val currencySymbol = uiState.currency?.symbol ?: "$"
                        amountInputLayout.hint =
                            getString(R.string.buy_sell_amount_input_hint, currencySymbol)

                        false
                    }
                }
                // Uses isInvisible rather than gone, so the data views keep their size and the
                // layout does not jump when loading ends.
                initialLoadShimmerGroup.isVisible = shouldShowInitialLoadingContainer
                dataInvisibleWhileLoadingGroup.isInvisible = shouldShowInitialLoadingContainer
            }
            // Whether the trade can be made: fills commission and total, or disables the button.
            // Attached before the observer below, so a volume off the step still disables it.
            tradingData.map { it?.canOrderBePalced }.observe(viewLifecycleOwner, BuySellDialogObserver<Boolean>(0, this@BuySellDialogFragment))
            // A null emission is ignored and leaves the previous figures on screen.
            tradingData.observe(viewLifecycleOwner) { tradingData ->
                tradingData ?: return@observe
                accountAmountTextView.text = tradingData.freeFunds.formatAmount(account?.currency)
                // Red marks a selected volume above the available volume. Example: selecting 12
                // with 10 available gives color_sell text and hint. Otherwise the text uses
                // color_buy and the hint uses the border colour.
                val (maxVolumeTextColor, maxVolumeHintColor) =
                    if (tradingData.selectedVolume > tradingData.availVolume) {
                        Pair(
                            ContextCompat.getColor(requireContext(), R.color.color_sell),
                            ContextCompat.getColorStateList(
                                requireContext(),
                                R.color.color_sell
                            )
                        )
                    } else {
                        Pair(
                            ContextCompat.getColor(requireContext(), R.color.color_buy),
                            ContextCompat.getColorStateList(
                                requireContext(),
                                R.color.borders
                            )
                        )
                    }
                // Latency is shown as a whole number, with toInt dropping any fraction, and the
                // label is hidden when no latency is known.
                quoteLatencyTextView.apply {
                    val latency = tradingData.quoteLatency
                    if (latency != null) {
                        val latencyValue = latency.toInt()
                        text = quoteLatencyTextView.resources.getString(
                            R.string.fmt_quote_latency,
                            latencyValue.toString()
                        )
                        isVisible = true
                    } else {
                        isVisible = false
                    }
                }

                // The volume must be a whole multiple of volumeStep. Example: volume 2.5 with step
                // 1 leaves remainder 0.5, so the step message shows and the button is disabled,
                // while volume 3 leaves 0. volumeStep must not be zero, because
                // BigDecimal.remainder throws ArithmeticException on a zero divisor.
                if (tradingData.selectedVolume.remainder(tradingData.volumeStep)
                        .toDouble() == 0.0
                ) {
                    // defaultAmountVolumeDirection makes amount the primary input. It gets the
                    // heavy border, and availability and the use-all button are shown in money.
                    // Otherwise volume takes that role and availability is shown in units.
                    if (tradingData.defaultAmountVolumeDirection) {
                        amountInputLayout.setHintTextColor(maxVolumeHintColor)
                        amountInputLayout.setBackgroundResource(R.drawable.bg_edit_text_border_big)
                        volumeInputLayout.setBackgroundResource(R.drawable.bg_text_input_layout_focusable)
                        amountAvailableTextView.setTextColor(maxVolumeTextColor)
                        val amountAvailableFormatted = tradingData.availAmount.formatAmount(account?.currency)
                        amountAvailableTextView.text = getString(R.string.buy_sell_amount_avail, amountAvailableFormatted)
                        useAllDepositButton.text = amountAvailableFormatted
                    } else {
                        volumeInputLayout.setHintTextColor(maxVolumeHintColor)
                        volumeInputLayout.setBackgroundResource(R.drawable.bg_edit_text_border_big)
                        amountInputLayout.setBackgroundResource(R.drawable.bg_text_input_layout_focusable)
                        volumeAvailableTextView.setTextColor(maxVolumeTextColor)
                        val volumeAvailableFormatted = tradingData.availVolume.formatWithConstFractionPortion(tradingData.volumePrecision)
                        volumeAvailableTextView.text = getString(R.string.buy_sell_volume_avail, volumeAvailableFormatted)
                        useAllDepositButton.text = getString(R.string.fmt_portfolio_position_volume, volumeAvailableFormatted)
                    }
                } else {
                    // The step hint goes under whichever field is primary, in the sell colour,
                    // replacing the availability text.
                    if (tradingData.defaultAmountVolumeDirection) {
                        amountAvailableTextView.text = getString(R.string.open_trading_volume_value_multiply, tradingData.volumeStep)
                        amountAvailableTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_sell))
                    } else {
                        volumeAvailableTextView.text = getString(R.string.open_trading_volume_value_multiply, tradingData.volumeStep)
                        volumeAvailableTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_sell))
                    }
                    // Disables the button even though the canOrderBePalced observer may have
                    // enabled it, because that observer was attached first and runs earlier for
                    // the same value.
                    actionButtonDisabled()
                }
                // A field is never rewritten while focused, so the user's typing is not
                // overwritten. The amount field is filled when it is empty, when volume is the
                // primary input and amount is therefore derived, or when nextUpdateInputField
                // forces it.
                if (!amountEditText.isFocused &&
                    (amountEditText.text.isNullOrBlank()
                            || !tradingData.defaultAmountVolumeDirection
                            || nextUpdateInputField)
                ) {
                    // Formatted with the amount's own scale, so the text keeps exactly the digits
                    // the view model produced.
                    amountEditText.setText(
                        tradingData.selectedAmount
                            .formatWithCustomFractionPortion(
                                tradingData.selectedAmount.scale(),
                                false
                            )
                    )
                }
                // Mirrors the amount rule: volume is rewritten when empty, when amount is primary,
                // or when forced, and only while unfocused.
                if (!volumeEditText.isFocused &&
                    (volumeEditText.text.isNullOrBlank()
                            || tradingData.defaultAmountVolumeDirection
                            || nextUpdateInputField)
                ) {
                    volumeEditText.setText(
                        tradingData.selectedVolume.formatWithCustomFractionPortion(
                            tradingData.volumePrecision,
                            false
                        )
                    )
                }
                // Resetting here means a forced refresh applies to one emission only, including
                // when neither field was rewritten because both were focused.
                nextUpdateInputField = false
                summaryShimmerFrameLayout.visibility = View.GONE
                // Reads the volume field's text rather than selectedVolume, so the button shows
                // what the user typed while the field is focused.
                setConfirmButtonTextAndIcon(volumeEditText.text.toString())
            }
            // For each condition, an absolute price wins over a percent. When neither is set, the
            // text reads not set at half opacity.
            uiSlTp.observe(viewLifecycleOwner) { uiSlTp ->
                val currency = account?.currency
                var stopLossValueIsSet = false
                uiSlTp.stopLossValue?.let { stopLossValue ->
                    stopLossValueIsSet = true
                    stopLossTextView.alpha = 1.0f
                    stopLossTextView.setTextColor(stopLossTitleTextView.textColors.defaultColor)
                    stopLossTextView.text = stopLossValue.formatAmount(currency)
                }
                if (!stopLossValueIsSet) {
                    // A negative stop-loss percent is drawn in the sell colour and a non-negative
                    // one in the buy colour. The number is shown as an absolute value inside the
                    // negative-profit format. Example: −5 is shown as 5 in red.
                    uiSlTp.stopLossPercent?.let { stopLossPercent ->
                        stopLossValueIsSet = true
                        stopLossTextView.alpha = 1.0f
                        stopLossTextView.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                if (stopLossPercent.signum() < 0) {
                                    R.color.color_sell
                                } else {
                                    R.color.color_buy
                                }
                            )
                        )
                        stopLossTextView.text = getString(
                            R.string.fmt_profit_negative,
                            stopLossPercent
                                .abs()
                                .formatPercent(requireContext())
                        )
                    }
                }
                // Also resets colour and opacity, which an earlier emission may have changed.
                if (!stopLossValueIsSet) {
                    stopLossTextView.alpha = 0.5f
                    stopLossTextView.setTextColor(stopLossTitleTextView.textColors.defaultColor)
                    stopLossTextView.text = getString(R.string.buy_sell_condition_not_set)
                }

                var takeProfitValueIsSet = false
                uiSlTp.takeProfitValue?.let { takeProfitValue ->
                    takeProfitValueIsSet = true
                    takeProfitTextView.alpha = 1.0f
                    takeProfitTextView.setTextColor(takeProfitTitleTextView.textColors.defaultColor)
                    takeProfitTextView.text = takeProfitValue.formatAmount(currency)
                }
                // The same rule as for stop-loss, but uses the positive-profit format. Zero counts
                // as non-negative and takes the buy colour.
                if (!takeProfitValueIsSet) {
                    uiSlTp.takeProfitPercent?.let { takeProfitPercent ->
                        takeProfitValueIsSet = true
                        takeProfitTextView.alpha = 1.0f
                        takeProfitTextView.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                if (takeProfitPercent.signum() >= 0) {
                                    R.color.color_buy
                                } else {
                                    R.color.color_sell
                                }
                            )
                        )
                        takeProfitTextView.text = getString(
                            R.string.fmt_profit_positive,
                            takeProfitPercent
                                .abs()
                                .formatPercent(requireContext())
                        )
                    }
                }
                // Resets colour and opacity in the same way when take-profit has neither value.
                if (!takeProfitValueIsSet) {
                    takeProfitTextView.alpha = 0.5f
                    takeProfitTextView.setTextColor(takeProfitTitleTextView.textColors.defaultColor)
                    takeProfitTextView.text = getString(R.string.buy_sell_condition_not_set)
                }
            }
            // Each emission pairs a price with an optional error message id. The error label is
            // visible only while an id is present.
            pendingOrderPriceOrError.observe(viewLifecycleOwner) { pair ->
                val (priceValue, errorMessageResId) = pair
                if (errorMessageResId !== null) {
                    exactPriceErrorTextView.visibility = View.VISIBLE
                    exactPriceErrorTextView.text = getString(errorMessageResId)
                } else {
                    exactPriceErrorTextView.visibility = View.GONE
                }
                // A missing price is shown as zero.
                val price = priceValue ?: BigDecimal.ZERO
                // The text is rewritten only when no range is selected, so a user's selection is
                // never replaced. The cursor keeps its offset, capped at the new length. Example:
                // a cursor at 6 with new text "12.5" moves to 4.
                if (exactPriceEditText.selectionStart == exactPriceEditText.selectionEnd) {
                    val newText = price.formatWithCustomFractionPortion(price.scale(), false)
                    val cursorPosition = this@BuySellDialogFragment.exactPriceEditText.selectionStart
                        .coerceAtMost(newText.toString().length)
                    this@BuySellDialogFragment.exactPriceEditText.setText(newText)
                    this@BuySellDialogFragment.exactPriceEditText.setSelection(cursorPosition)
                }
            }

            // Loading changes go to shared observer index 1 with this fragment.
            _isLoading.observe(viewLifecycleOwner, BuySellDialogObserver<Boolean>(1, this@BuySellDialogFragment))

            // Asks for volume focus once the observers are attached, which marks volume as the
            // field being edited at the start.
            volumeEditText.requestFocus()

            // Shows the overlay while the success checkmark flag is true.
            _showSuccessCheckmark.observe(viewLifecycleOwner) { show ->
                foreground_shadow.isVisible = show
            }

            // This observer and actionButtonDisabled both set the button's enabled state, so
            // whichever runs last decides it.
            isSubmitAvailable.observe(viewLifecycleOwner) { submitAvailable ->
                mainActionButton.isEnabled = submitAvailable
            }
        }
    }

    /**
     * Acts only on whichever input is focused. When neither is focused, nothing happens.
     */
    internal fun clearInputFocusAndHideKeyboard() {
        if (amountEditText.isFocused) {
            amountEditText.hideKeyboard(0)
        }
        if (volumeEditText.isFocused) {
            volumeEditText.hideKeyboard(0)
        }
    }

    /**
     * Replaces the commission with a placeholder and swaps the summary for the insufficient
     * notice. INVISIBLE keeps the summary's space, so the layout does not shift.
     */
    internal fun actionButtonDisabled() {
        commissionTextView.text = getString(R.string.undefined_value)
        summaryTextView.visibility = View.INVISIBLE
        insufficientTextView.visibility = View.VISIBLE
        mainActionButton.isEnabled = false
    }

    /**
     * Does nothing while the direction is unknown. Otherwise it picks the buy or sell text format,
     * icon and tint state list together, so the three always match.
     */
    private fun setConfirmButtonTextAndIcon(volumeValueString: String) {
        viewModel.buySellDirection.value?.let { buySellDirection ->
            when(buySellDirection) {
                BuySellDirection.BUY -> {
                    val text =
                        getString(R.string.buy_sell_confirm_buy_btn_format, volumeValueString)
                    mainActionButton.text =
                        getSpanEndedWithIcon(R.drawable.ic_btn_confirm_buy, text)
                    mainActionButton.backgroundTintList =
                        ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.btn_buy_state_colors
                        )
                }
                BuySellDirection.SELL -> {
                    val text =
                        getString(R.string.buy_sell_confirm_sell_btn_format, volumeValueString)
                    mainActionButton.text =
                        getSpanEndedWithIcon(R.drawable.ic_btn_confirm_sell, text)
                    mainActionButton.backgroundTintList =
                        ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.btn_sell_state_colors
                        )
                }
            }
        }
    }
    /**
     * The icon is scaled to a square of the button's line height. The appended " \r" ends in one
     * character that the ImageSpan replaces, with the space separating it from the text. Returns
     * null when the drawable cannot be loaded.
     */
    private fun getSpanEndedWithIcon(iconId: Int, text: String): SpannableStringBuilder? {
        val icon: Drawable = AppCompatResources.getDrawable(requireContext(), iconId) ?: return null
        icon.setBounds(0, 0, mainActionButton.lineHeight, mainActionButton.lineHeight)
        return SpannableStringBuilder(text).append(" \r").apply {
            setSpan(ImageSpan(icon), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }


}
