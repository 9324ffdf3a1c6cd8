/*
 * Runs a dialog that sets price alerts for the symbol passed in navigation arguments, with a price
 * field and a percent field that stay linked through the view model. Typing in the focused field
 * calls calculateFields. The view model answers through fieldResult, which fills the other field
 * or shows an error and toggles the set-alert button. New quotes redo the calculation for
 * whichever field has focus. Existing alert prices come from followingPrices and appear as chips
 * that can be clicked to reuse a price or closed to delete an alert.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import com.dalneza.brokstock.utility.updateValue
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.viewmodel.FieldResult
import com.dalneza.brokstock.presentation.viewmodel.InputType
import com.dalneza.brokstock.presentation.viewmodel.SymbolReachPriceViewModel
import com.dalneza.brokstock.utility.formatAmount
import com.dalneza.brokstock.utility.formatToBigDecimalWithFraction
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

@AndroidEntryPoint
class SymbolReachPriceDialogFragment : Hilt_SymbolReachPriceDialogFragment() {
    /**
     * Satisfies the superclass's viewModel property with the instance scoped to this fragment.
     */
    override val viewModel by viewModels<SymbolReachPriceViewModel>()
    private val args: SymbolReachPriceDialogFragmentArgs by navArgs()
    /**
     * Format pattern for prices, built from the symbol's digits. It is assigned only by the symbol
     * observer, so chips built before that observer runs would find it unset.
     */
    private lateinit var format: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeds the view model from the navigation argument in onCreate, before any view exists,
        // so the symbol observer gets a value as soon as it is registered.
        viewModel.symbol.value = args.symbol
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fmt_symbol_reach_price_dialog, container, false)

    /**
     * Only delegates to the superclass; views are looked up by id each time and no references are
     * kept.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.symbol.observe(viewLifecycleOwner) { symbol ->
            format = "%." + symbol.digits + "f"
            requireView().findViewById<TextInputLayout>(R.id.priceInputLayout).hint =
                getString(R.string.symbol_reach_price_hint, symbol.currency.toString())
        }
        viewModel.quote.observe(viewLifecycleOwner) {
            // Shows the bid formatted in the symbol's currency; the currency is null until a
            // symbol is set.
            val price = formatAmount(it.bidValue, viewModel.symbol.value?.currency)
            requireView().findViewById<TextView>(R.id.currentPrice).text =
                getString(R.string.symbol_reach_price_current, price)

            // Only one edit text can hold focus, so this picks the field the user is editing and
            // pairs it with its current text.
            val field = if (requireView().findViewById<TextInputEditText>(R.id.priceEditText).hasFocus())
                InputType.PRICE_INPUT to requireView().findViewById<TextInputEditText>(R.id.priceEditText).text
            else if (requireView().findViewById<TextInputEditText>(R.id.percentEditText).hasFocus())
                InputType.PERCENT_INPUT to requireView().findViewById<TextInputEditText>(R.id.percentEditText).text
            else null
            // Re-runs the calculation from the focused field so the other field follows the new
            // bid. If neither field has focus, nothing is recalculated.
            field?.let { viewModel.calculateFields(it.first, it.second.toString()) }
        }

        viewModel.followingPrices.observe(viewLifecycleOwner) { followingPrices ->
            if (followingPrices.isNullOrEmpty()) {
                requireView().findViewById<ChipGroup>(R.id.priceChipGroup).isGone = true
                requireView().findViewById<View>(R.id.dividerBottomView).isGone = true
                // Reports to the parent, under the key "change_following_prices_key", that no
                // alert prices exist.
                setFragmentResult(
                    "change_following_prices_key",
                    bundleOf("change_following_prices" to false)
                )
            } else {
                setFragmentResult("change_following_prices_key", bundleOf("change_following_prices" to true))
                requireView().findViewById<ChipGroup>(R.id.priceChipGroup).isVisible = true
                requireView().findViewById<View>(R.id.dividerBottomView).isVisible = true
                // Each emission rebuilds the chips from scratch; without this clear, chips from
                // the previous list would stay next to the new ones.
                requireView().findViewById<ChipGroup>(R.id.priceChipGroup).removeAllViews()
                val inflater = LayoutInflater.from(requireContext())
                followingPrices.forEach { price ->
                    val priceChip = inflater.inflate(
                        R.layout.item_symbol_reach_price,
                        requireView().findViewById(R.id.priceChipGroup),
                        false
                    ) as Chip
                    // Uses the same digit count as the symbol, so chips match what the price field
                    // shows.
                    priceChip.text = String.format(Locale.getDefault(), format, price)
                    priceChip.setOnClickListener {
                        requireView().findViewById<TextInputEditText>(R.id.priceEditText).apply {
                            // Focus is requested before setText so the price TextWatcher's
                            // hasFocus check passes and calculateFields runs for the price
                            // clicked.
                            requestFocus()
                            setText(String.format(Locale.getDefault(), format, price))
                        }
                    }
                    priceChip.setOnCloseIconClickListener {
                        // Identifies the alert to delete by the price's plain string, without
                        // exponent notation.
                        viewModel.deleteAlertClicked(price.toPlainString())
                    }
                    requireView().findViewById<ChipGroup>(R.id.priceChipGroup).addView(priceChip)
                }
            }
        }

        // Both edit texts ignore text changes while unfocused, so filling the opposite field here
        // does not trigger a second calculation.
        viewModel.fieldResult.observe(viewLifecycleOwner) { fieldResult ->
            when (fieldResult) {
                is FieldResult.PriceField ->
                    setUiState(price = fieldResult.price.toString())
                is FieldResult.PercentField ->
                    setUiState(percent = fieldResult.percent.toString())
                // Re-enables the button and hides any earlier error without changing either field.
                FieldResult.NormalPriceSize -> setUiState()
                FieldResult.ErrorSamePrice ->
                    setUiState(
                        false,
                        error = resources.getString(R.string.symbol_reach_price_error_already_set)
                    )
                FieldResult.ErrorMaximumPrices ->
                    setUiState(
                        false,
                        error = resources.getString(R.string.symbol_reach_price_error_maximum_alerts)
                    )
                // Disables the button and clears the error text, giving no message.
                FieldResult.IncorrectInput -> setUiState(false)
            }
        }
        requireView().findViewById<MaterialButton>(R.id.setAlertButton).setOnClickListener {
            val price =
                requireView().findViewById<TextInputEditText>(R.id.priceEditText).text.toString()
            // Falls back to 2 digits when no symbol is loaded yet.
            val digits = viewModel.symbol.value?.digits ?: 2
            // Compares the entered price, parsed with the symbol's digits, against the existing
            // alert prices. A match posts ErrorSamePrice straight to the view model's result, so
            // no request is sent.
            if (viewModel.followingPrices.value?.contains(
                    price.formatToBigDecimalWithFraction(digits)
                ) == true) {
                viewModel._fieldResult.updateValue(FieldResult.ErrorSamePrice)
            } else {
                // Logs the analytics event only when the view model has recorded an input type.
                viewModel.inputType?.apply {
                    viewModel.analyticsManager.logEvent(
                        AnalyticsManager.EventName.SUBSCRIBE_SET_UP_PRICE_BTN_CLICK,
                        AnalyticsManager.ParamName.SET_UP_TYPE to type
                    )
                }
                // Runs in viewModelScope on the IO dispatcher, so the call is tied to the view
                // model's lifetime, not the view's.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.setAlertClicked(price, digits)
                }
            }
        }

        requireView().findViewById<TextInputEditText>(R.id.priceEditText).also { priceEditText ->
            priceEditText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Turns the shared direction arrow to 90 degrees when the price field gains
                    // focus; the percent field turns it to -90.
                    requireView().findViewById<ImageView>(R.id.pricePercentDirectionImageView)
                        .animate()
                        .rotation(90f)
                        .start()
                }
            }
            priceEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Only user edits in the focused field start a calculation; text set by
                    // setUiState on the unfocused field is skipped here.
                    if (priceEditText.hasFocus())
                        viewModel.calculateFields(InputType.PRICE_INPUT, s.toString())
                }
            })
        }

        requireView().findViewById<TextInputEditText>(R.id.percentEditText)
            .also { percentEditText ->
                percentEditText.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        requireView().findViewById<ImageView>(R.id.pricePercentDirectionImageView)
                            .animate()
                            .rotation(-90f)
                            .start()
                    }
                }
                percentEditText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Same focus guard as for the price field, so filling the percent field
                        // from a PercentField result does not loop back.
                        if (percentEditText.hasFocus())
                            viewModel.calculateFields(InputType.PERCENT_INPUT, s.toString())
                    }
                })
            }
    }

    /**
     * Called with no arguments it enables the button, hides the error and leaves both fields
     * unchanged. A null price or percent keeps that field's text.
     */
    private fun setUiState(
        buttonEnabled: Boolean = true,
        error: String? = null,
        price: String? = null,
        percent: String? = null
    ) {
        requireView().findViewById<MaterialButton>(R.id.setAlertButton).isEnabled = buttonEnabled
        if (error != null) {
            // A non-null error both shows the error view and replaces its text; a null error hides
            // it.
            requireView().findViewById<TextView>(R.id.priceErrorTextView).isVisible = true
            requireView().findViewById<TextView>(R.id.priceErrorTextView).text = error
        } else {
            requireView().findViewById<TextView>(R.id.priceErrorTextView).isGone = true
        }
        if (price != null) {
            requireView().findViewById<TextInputEditText>(R.id.priceEditText)
                .setText(price)
        }
        if (percent != null) {
            requireView().findViewById<TextInputEditText>(R.id.percentEditText)
                .setText(percent)
        }
    }
}
