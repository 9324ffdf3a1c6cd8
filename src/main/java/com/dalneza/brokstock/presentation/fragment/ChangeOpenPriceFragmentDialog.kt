/*
 * A bottom-sheet dialog lets the user change the opening price of a pending order by typing or
 * with plus and minus buttons, and passes the result to a shared view model. Edits go through
 * OpenPriceTextWatcher into the view model's LiveData, whose observers write the text back,
 * restore the cursor, show the error text and enable the save button. Saving builds an
 * UpdatePendingOrderEntity from the order arguments, the primary account and the price, posts it
 * to the shared view model and navigates up.
 */
package com.dalneza.brokstock.presentation.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.TradingPositionType
import com.dalneza.brokstock.domain.entity.UpdatePendingOrderEntity
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.base.BaseBottomSheetDialogFragment
import com.dalneza.brokstock.presentation.viewmodel.ChangeOpenPriceViewModel
import com.dalneza.brokstock.presentation.viewmodel.PortfolioDetailedEntitySharedViewModel
import com.dalneza.brokstock.utility.InputValuesFilter
import com.dalneza.brokstock.utility.OrdersFractionPortionLimitFilter
import com.dalneza.brokstock.utility.formatToBigDecimal
import com.dalneza.brokstock.utility.setSelectionSafely
import com.dalneza.brokstock.utility.updateValue

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.fmt_change_open_price.*

import timber.log.Timber

@AndroidEntryPoint
class ChangeOpenPriceFragmentDialog :
    Hilt_ChangeOpenPriceFragmentDialog() {

    // The shared view model is taken from the portfolio nav graph when possible,
    // otherwise it falls back to one scoped to this fragment.
    override val viewModel: ChangeOpenPriceViewModel by lazy {
        val flowViewModel by viewModels<ChangeOpenPriceViewModel>()
        // The shared model is attached only while the flow view model is uninitialized, so a
        // retained instance keeps the one it got first.
        if (!flowViewModel.isInitialized()) {
            try {
                val sharedViewModel by navGraphViewModels<PortfolioDetailedEntitySharedViewModel>(R.id.portfolio) {
                    defaultViewModelProviderFactory
                }
                // The navGraphViewModels delegate is lazy, so the graph lookup runs here, inside
                // the try; it throws IllegalArgumentException when the portfolio graph is not on
                // the back stack.
                flowViewModel.setSharedViewModel(sharedViewModel)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                val sharedViewModel by viewModels<PortfolioDetailedEntitySharedViewModel>()
                flowViewModel.setSharedViewModel(sharedViewModel)
            }
        }
        flowViewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Filters wait for the order arguments because the fraction length limit comes from their
        // digits value; for example, digits 2 stops typing at "1.234".
        viewModel.initModelFragmentArgs.observe(viewLifecycleOwner, { start ->
            if (start != null) {
                openingPriceEditText.filters = arrayOf(
                    InputValuesFilter(),
                    OrdersFractionPortionLimitFilter(maxFractionPortionLength = start.digits)
                )
            }
        })
        viewModel._pendingOrderValue.observe(viewLifecycleOwner, {
            // setText runs the text watcher again and drops the cursor position, so the index
            // saved in beforeTextChanged is reapplied.
            openingPriceEditText.setText(it)
            viewModel._pendingOrderCursorIndex.value?.let { index ->
                openingPriceEditText.setSelectionSafely(index)
            }
        })
        viewModel._pendingOrderErrorState.observe(viewLifecycleOwner, { isError ->
            openingPriceErrorTextView.visibility = if (isError) View.VISIBLE else View.GONE
        })
        // Save stays disabled until the typed price differs numerically from the order's original
        // price.
        viewModel._isAnyInputValueChanged.observe(viewLifecycleOwner, { isChanged ->
            saveChangesBtn.isEnabled = isChanged
        })
    }

    /**
     * The keyboard stays hidden when the sheet opens, and the window pans instead of resizing once
     * it is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = onCreateDialogExpanded(
        savedInstanceState,
        onShowListener = {
            it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fmt_change_open_price, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        decreaseOrderImageView.setOnClickListener {
            // false lowers the price and true raises it; the new value comes back through
            // _pendingOrderValue.
            viewModel.calculatePendingOrder(false)
            viewModel.analyticsManager.logEvent(
                AnalyticsManager.EventName.MINUS_BTN_CLICK,
                Pair(
                    AnalyticsManager.ParamName.SLIDER,
                    "PO"
                ),
                Pair(
                    AnalyticsManager.ParamName.SCREEN,
                    "pending_order_info"
                )
            )
        }
        increaseOrderImageView.setOnClickListener {
            viewModel.calculatePendingOrder(true)
            viewModel.analyticsManager.logEvent(
                AnalyticsManager.EventName.PLUS_BTN_CLICK,
                Pair(
                    AnalyticsManager.ParamName.SLIDER,
                    "PO"
                ),
                Pair(
                    AnalyticsManager.ParamName.SCREEN,
                    "pending_order_info"
                )
            )
        }
        saveChangesBtn.setOnClickListener {
            // The loading flag is set before the parameters are checked.
            viewModel.isSaveChangesLoading.value = true
            // Each return@let null drops the save when there are no order arguments, no primary
            // account, or neither a typed value nor a quote.
            val saveChangesParams = (viewModel.initModelFragmentArgs.value)?.let {
                val userId =
                    viewModel.clientManager.primaryAccount.value?.id ?: return@let null
                // An empty field falls back to the live quote: ask for BUY, bid for SELL. Stop
                // loss and take profit are copied unchanged from the arguments.
                val value =
                    viewModel._pendingOrderValue.value.takeIf { !it.isNullOrEmpty() }
                        ?.formatToBigDecimal()
                        ?: when (viewModel.tradingPositionType ?: return@let null) {
                            TradingPositionType.BUY -> viewModel.sharedDataQuotes.value?.askValue
                            TradingPositionType.SELL -> viewModel.sharedDataQuotes.value?.bidValue
                        } ?: return@let null

                UpdatePendingOrderEntity(
                    orderId = it.id,
                    accountId = userId,
                    priceOrder = value,
                    priceSL = it.priceSL,
                    priceTP = it.priceTP
                )
            }
            // Navigation happens only when every part of the request was found, so the previous
            // screen reads complete parameters.
            if (saveChangesParams != null) {
                viewModel.sharedDataViewModel._pendingOrderSaveChangesParams.value = saveChangesParams
                viewModel.navigateUp()
            }
        }
        // Both dot and comma are accepted so either decimal separator can be typed.
        val changeOpenPriceListener = DigitsKeyListener.getInstance("0123456789.,")
        openingPriceEditText.keyListener = changeOpenPriceListener
        // The listener alone asks for whole numbers; the keyboard is told a fraction is meant.
        openingPriceEditText.setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        openingPriceEditText.addTextChangedListener(OpenPriceTextWatcher())
        openingPriceEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.analyticsManager.logEvent(
                    AnalyticsManager.EventName.SLIDER_FIELD_CLICK,
                    Pair(
                        AnalyticsManager.ParamName.SLIDER,
                        "PO"
                    ),
                    Pair(
                        AnalyticsManager.ParamName.SCREEN,
                        "pending_order_info"
                    )
                )
            }
        }
    }

    inner class OpenPriceTextWatcher : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            if (editable == null) return
            val inputValue = editable.toString()
            // Validation is skipped for an empty field, so clearing the text does not change the
            // error state.
            if (inputValue.isNotEmpty())
                viewModel.checkPendingOrderValue(value = inputValue.formatToBigDecimal())
            val newPendingOrderValue = inputValue.formatToBigDecimal()
            val oldPendingOrderValue = viewModel.initModelFragmentArgs.value?.priceOrder
            // compareTo ignores scale, so if "1.25" is typed over an original 1.2500 the order
            // counts as unchanged; with no original price it never counts as changed.
            val isAnyInputChange =
                oldPendingOrderValue != null && newPendingOrderValue.compareTo(oldPendingOrderValue) != 0
            viewModel._isAnyInputValueChanged.updateValue(isAnyInputChange)
            // Storing the raw string, not the parsed number, keeps the user's separator and
            // trailing zeros when the observer writes it back.
            viewModel._pendingOrderValue.updateValue(inputValue)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // The start > length check keeps a stale start index from being stored as the cursor
            // position.
            if (s == null || start > s.length) return
            // A deletion (after 0) leaves the cursor at start, and one inserted character (after
            // 1) puts it just past that character: typing at index 3 stores 4. Larger inserts such
            // as pastes keep the previous index.
            when (after) {
                0 -> viewModel._pendingOrderCursorIndex.value = start
                1 -> viewModel._pendingOrderCursorIndex.value = start + 1
            }
        }

        /**
         * Nothing is needed here because afterTextChanged reads the final text and
         * beforeTextChanged records the cursor.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
}
