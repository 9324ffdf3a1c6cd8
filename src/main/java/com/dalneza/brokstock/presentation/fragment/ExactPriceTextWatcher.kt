/*
 * Debounces edits of the exact-price field for a pending order. After 500 ms without further
 * typing, it parses the text and stores the price in the view model, rounded to the instrument's
 * decimal digits. It also sets or clears an input error, depending on how close the price is to
 * the current quote. It reads quotes, buy/sell direction and open-position data from the view
 * models. If any of these is null, the stored price and error are left unchanged.
 */
package com.dalneza.brokstock.presentation.fragment

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.BuySellDirection
import com.dalneza.brokstock.utility.formatToBigDecimalOrNull
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode

class ExactPriceTextWatcher(private val fragment: BuySellDialogFragment) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        if (fragment.requireView().findViewById<EditText>(R.id.exactPriceEditText).isFocused) {
            fragment.pendingEditTextChangeJob?.cancel()
            fragment.pendingEditTextChangeJob =
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    delay(500)
                    fragment.pendingEditTextChangeJob = null
                    with(fragment.viewModel) {
                        val pendingOrderPrice =
                            editable.toString().formatToBigDecimalOrNull()
                        if (pendingOrderPrice != null) {
                            // This uses equals, which counts scale, so a stored 100.10 differs
                            // from a typed 100.1 and the price is recomputed.
                            if (_pendingOrderPrice.value != pendingOrderPrice) {
                                val quotesValue = quotes.value
                                if (quotesValue != null) {
                                    buySellDirection.value?.let { buySellDirection ->
                                        val openPositionParamsValue =
                                            sharedDataViewModel.openPositionData.value
                                        if (openPositionParamsValue != null) {
                                            // This converts stopsLevel from points into price
                                            // units. For example, a stopsLevel of 30 with 2
                                            // decimal digits gives 30 / 100 = 0.30. Dividing by a
                                            // power of ten always terminates, so the unscaled
                                            // divide cannot throw.
                                            val spreadValue =
                                                openPositionParamsValue.stopsLevel.divide(
                                                    BigDecimal.TEN.pow(openPositionParamsValue.decimalDigits)
                                                )
                                            // A buy is checked against the ask and a sell against
                                            // the bid.
                                            val quoteValue = when (buySellDirection) {
                                                BuySellDirection.BUY -> quotesValue.askValue
                                                BuySellDirection.SELL -> quotesValue.bidValue
                                            }
                                            // For example, a quote of 100.00 with a spread of 0.30
                                            // gives a band of 99.70 to 100.30.
                                            val quoteLeft = quoteValue.subtract(spreadValue)
                                            val quoteRight = quoteValue.add(spreadValue)
                                            // HALF_UP rounding with 2 digits turns 100.125 into
                                            // 100.13.
                                            _pendingOrderPrice.value =
                                                pendingOrderPrice.setScale(
                                                    openPositionParamsValue.decimalDigits,
                                                    RoundingMode.HALF_UP
                                                )
                                            // The unrounded price is compared, and the edges count
                                            // as inside the band. Inside the band, including 99.70
                                            // or 100.30, the error is set; outside it, the error
                                            // is cleared.
                                            _pendingOrderError.value =
                                                if (pendingOrderPrice < quoteLeft || pendingOrderPrice > quoteRight)
                                                    null
                                                else R.string.buy_sell_pending_input_error
                                        }
                                    }
                                }
                            }
                        } else _pendingOrderPrice.value = null
                    }
                }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
