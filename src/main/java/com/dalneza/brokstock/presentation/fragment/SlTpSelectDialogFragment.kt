/*
 * Shows a dialog where the user sets a stop-loss or take-profit level, either as a percent or as a
 * price, and can switch it off. Typed text waits 500 ms before it goes into SlTpSelectViewModel.
 * The view model's compiled UiState then goes to _uiState, which updateUiState draws. The view
 * model's sharedViewModel is set once, inside the lazy viewModel getter, before anything else uses
 * it. The direction flag decides which field is the input and which is the derived value. It also
 * decides where an error message appears.
 */
package com.dalneza.brokstock.presentation.fragment

import android.app.Dialog
import com.dalneza.brokstock.utility.updateValue
import com.dalneza.brokstock.utility.hideKeyboard
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.viewmodel.BuySellSharedViewModel
import com.dalneza.brokstock.presentation.viewmodel.SlTpSelectViewModel
import com.dalneza.brokstock.presentation.viewmodel.SlTpSelectViewModel.Type.STOP_LOSS
import com.dalneza.brokstock.presentation.viewmodel.SlTpSelectViewModel.Type.TAKE_PROFIT
import com.dalneza.brokstock.utility.formatToBigDecimalOrNull
import com.dalneza.brokstock.utility.formatWithConstFractionPortion
import com.dalneza.brokstock.utility.formatWithCustomFractionPortion
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.fmt_sl_tp_select_dialog.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Lifecycle order matters here. onCreate sets the type from the nav args, onViewCreated wires the
 * listeners, and onActivityCreated starts the observers that redraw the UI.
 */
@AndroidEntryPoint
open class SlTpSelectDialogFragment : Hilt_SlTpSelectDialogFragment() {

    // The shared view model is scoped to the buy/sell nav graph; if that graph
    // is not on the back stack, it falls back to this fragment's scope.
    override val viewModel: SlTpSelectViewModel by lazy {
        // The fragment-scoped view model outlives configuration changes, so the isInitialized
        // check keeps sharedViewModel from being assigned again when the fragment is recreated.
        val flowViewModel by viewModels<SlTpSelectViewModel>()
        if (!flowViewModel.isInitialized()) {
            try {
                val sharedViewModel by navGraphViewModels<BuySellSharedViewModel>(R.id.nav_graph_buy_sell) {
                    defaultViewModelProviderFactory
                }
                flowViewModel.sharedViewModel = sharedViewModel
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                val sharedViewModel by viewModels<BuySellSharedViewModel>()
                flowViewModel.sharedViewModel = sharedViewModel
            }
        }
        flowViewModel
    }

    private val args by navArgs<SlTpSelectDialogFragmentArgs>()

    /**
     * Holds the pending delayed update for the percent field. A new keystroke cancels it, so only
     * the last text typed within 500 ms is applied.
     */
    private var percentEditTextChangeJob: Job? = null

    /**
     * Same role as percentEditTextChangeJob, for the price field.
     */
    private var priceEditTextChangeJob: Job? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return onCreateDialogExpanded(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fmt_sl_tp_select_dialog, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the listeners and observers below. They read typeSlTp.value through
        // ?.let, so a null type would make every edit silently do nothing.
        viewModel.typeSlTp.value = if (args.isStopLoss) SlTpSelectViewModel.Type.STOP_LOSS
        else SlTpSelectViewModel.Type.TAKE_PROFIT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tapping the dialog background hides the keyboard for whichever of the two inputs holds
        // focus.
        view.setOnClickListener {
            if (requireView().findViewById<TextInputEditText>(R.id.percentEditText).isFocused) requireView().findViewById<TextInputEditText>(R.id.percentEditText).hideKeyboard(0)
            if (requireView().findViewById<TextInputEditText>(R.id.priceEditText).isFocused) requireView().findViewById<TextInputEditText>(R.id.priceEditText).hideKeyboard(0)
        }

        // Switching off clears both the percent and the price for the current type only, so the
        // other type's values stay. Switching on rebuilds the UI state from the view model. The
        // _isEnabled observer sets isChecked back, but CompoundButton only notifies when the value
        // changes, so this does not loop.
        mainSwitch.setOnCheckedChangeListener { _, isEnabled ->
            inputGroup.isVisible = isEnabled
            viewModel._isEnabled.value = isEnabled
            if (!isEnabled) {
                viewModel.typeSlTp.value?.let { type ->
                    when (type) {
                        STOP_LOSS -> {
                            viewModel.stopLossPercent.value = null
                            viewModel.stopLossValue.value = null
                        }
                        TAKE_PROFIT -> {
                            viewModel.takeProfitPercent.value = null
                            viewModel.takeProfitValue.value = null
                        }
                    }
                }
            } else viewModel.compileUiState()?.let { uiState ->
                viewModel._uiState.value = uiState
            }
        }

        // Focusing the percent field makes percent the input (direction true) and turns the arrow
        // to 90 degrees. It also makes both error views visible.
        percentEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.defaultPercentPriceDirection.value = true
                requireView().findViewById<TextView>(R.id.percentErrorTextView).isVisible = true
                requireView().findViewById<TextView>(R.id.priceErrorTextView).isVisible = true
                requireView().findViewById<ImageView>(R.id.directionImageView).animate()
                    .rotation(90f).start()
            }
        }

        // Input is applied only after typing has paused for 500 ms
        percentEditText.addTextChangedListener(afterTextChanged = { editable ->
            if (requireView().findViewById<TextInputEditText>(R.id.percentEditText).isFocused) {
                percentEditTextChangeJob?.cancel()
                percentEditTextChangeJob = viewLifecycleOwner.lifecycleScope.launch {
                    delay(500)
                    // The reference is dropped before processing because the job has finished.
                    // Only a later keystroke can start a new one.
                    percentEditTextChangeJob = null
                    val text = editable.toString()
                    if (viewModel._isEnabled.value == true) {
                        // If the text does not parse (it yields null), nothing is written and the
                        // earlier percent and price stay. Typing "1" and then "15" within 500 ms
                        // cancels the first job, so only 15 is applied.
                        text.formatToBigDecimalOrNull()?.let { percent ->
                            viewModel.typeSlTp.value?.let { type ->
                                when (type) {
                                    STOP_LOSS -> {
                                        // Entering a percent nulls the price for the same type, so
                                        // after this edit only the percent is set. The price
                                        // branch below does the reverse.
                                        viewModel.stopLossValue.value = null
                                        viewModel.stopLossPercent.updateValue(percent)
                                    }
                                    TAKE_PROFIT -> {
                                        viewModel.takeProfitValue.value = null
                                        viewModel.takeProfitPercent.updateValue(percent)
                                    }
                                }
                                // A null result leaves the screen as it is. Otherwise the new
                                // state reaches updateUiState through the _uiState observer.
                                viewModel.compileUiState()?.let { uiState ->
                                    viewModel._uiState.value = uiState
                                }
                            }
                        }
                    }
                }
            }
        })

        // Focusing the price makes price the input (direction false) and turns the arrow to -90
        // degrees. Unlike the percent field, it does not change the error views' visibility.
        priceEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.defaultPercentPriceDirection.value = false
                requireView().findViewById<ImageView>(R.id.directionImageView).animate()
                    .rotation(-90f).start()
            }
        }

        priceEditText.addTextChangedListener(afterTextChanged = { editable ->
            if (requireView().findViewById<TextInputEditText>(R.id.priceEditText).isFocused) {
                priceEditTextChangeJob?.cancel()
                priceEditTextChangeJob = viewLifecycleOwner.lifecycleScope.launch {
                    delay(500)
                    priceEditTextChangeJob = null
                    val text = editable.toString()
                    if (viewModel._isEnabled.value == true) {
                        // This mirrors the percent flow. The parsed price is stored and the
                        // percent for the same type is cleared.
                        text.formatToBigDecimalOrNull()?.let { price ->
                            viewModel.typeSlTp.value?.let { type ->
                                when (type) {
                                    STOP_LOSS -> {
                                        viewModel.stopLossValue.updateValue(price)
                                        viewModel.stopLossPercent.value = null
                                    }
                                    TAKE_PROFIT -> {
                                        viewModel.takeProfitValue.updateValue(price)
                                        viewModel.takeProfitPercent.value = null
                                    }
                                }
                                viewModel.compileUiState()?.let { uiState ->
                                    viewModel._uiState.value = uiState
                                }
                            }
                        }
                    }
                }
            }
        })

        // The main button passes the click to the view model with no local checks. Whether it can
        // be pressed is set by updateUiState from the error state.
        requireView().findViewById<Button>(R.id.mainActionButton).setOnClickListener {
            viewModel.onMainButtonClicked()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed
        // even if the fragment lives on.
        viewModel._uiState.observe(viewLifecycleOwner, ::updateUiState)
        // This keeps the switch in line with _isEnabled after recreation. Setting isChecked also
        // runs the listener above when the value changes, which shows or hides inputGroup.
        viewModel._isEnabled.observe(viewLifecycleOwner) { enabled ->
            requireView().findViewById<SwitchCompat>(R.id.mainSwitch).isChecked = enabled
        }
    }

    private fun updateUiState(uiState: SlTpSelectViewModel.UiState) {
        requireView().findViewById<TextView>(R.id.headerTextView).text =
            getString(uiState.title)
        // The price hint is rebuilt only when the state carries a currency; otherwise the previous
        // hint stays.
        uiState.currency?.let { currency ->
            requireView().findViewById<TextInputLayout>(R.id.priceInputLayout).hint =
                getString(R.string.sl_tp_price_input_hint, currency.symbol)
        }

        // Both branches write the same texts. The price uses decimalDigits and the percent always
        // uses 2 digits, so 12.3456 shows as "12.35". Only the arrow angle differs between them. A
        // field the user is typing in is never overwritten.
        if (uiState.defaultPercentPriceDirection) {
            if (!requireView().findViewById<TextInputEditText>(R.id.priceEditText).isFocused) {
                requireView().findViewById<TextInputEditText>(R.id.priceEditText)
                    .setText(
                        uiState.byPrice.formatWithCustomFractionPortion(
                            uiState.decimalDigits,
                            false
                        )
                    )
            }
            if (!requireView().findViewById<TextInputEditText>(R.id.percentEditText).isFocused) {
                requireView().findViewById<TextInputEditText>(R.id.percentEditText)
                    .setText(uiState.byPercent.formatWithConstFractionPortion(2))
            }
            // The angle is set directly, with no animation, and only when it differs, so a redraw
            // does not disturb an animation started by a focus change.
            if (requireView().findViewById<ImageView>(R.id.directionImageView).rotation != 90f)
                requireView().findViewById<ImageView>(R.id.directionImageView).rotation = 90f
        } else {
            if (!requireView().findViewById<TextInputEditText>(R.id.priceEditText).isFocused) {
                requireView().findViewById<TextInputEditText>(R.id.priceEditText)
                    .setText(
                        uiState.byPrice.formatWithCustomFractionPortion(
                            uiState.decimalDigits,
                            false
                        )
                    )
            }
            if (!requireView().findViewById<TextInputEditText>(R.id.percentEditText).isFocused) {
                requireView().findViewById<TextInputEditText>(R.id.percentEditText)
                    .setText(uiState.byPercent.formatWithConstFractionPortion(2))
            }
            if (requireView().findViewById<ImageView>(R.id.directionImageView).rotation != -90f)
                requireView().findViewById<ImageView>(R.id.directionImageView).rotation = -90f
        }

        // Hint colours: the normal border colour for a valid field and the sell colour for the
        // field in error.
        val borderColor = ContextCompat.getColorStateList(
            requireContext(),
            R.color.borders
        )
        val errorColor = ContextCompat.getColorStateList(requireContext(), R.color.color_sell)

        // When there is an error, the main button is disabled. The message, filled in with the
        // limit at decimalDigits, goes under whichever field is currently the input. The other
        // field's error is cleared and made invisible, so its space in the layout is kept.
        if (uiState.errorStringResId != null){
            requireView().findViewById<Button>(R.id.mainActionButton).isEnabled = false
            if (uiState.defaultPercentPriceDirection) {
                requireView().findViewById<TextView>(R.id.percentErrorTextView).text =
                    getString(uiState.errorStringResId, uiState.limit.formatWithCustomFractionPortion(uiState.decimalDigits, false))
                requireView().findViewById<TextView>(R.id.percentErrorTextView).isVisible = true
                requireView().findViewById<TextInputLayout>(R.id.percentInputLayout).setHintTextColor(errorColor)
                requireView().findViewById<TextView>(R.id.priceErrorTextView).isInvisible = true
                requireView().findViewById<TextView>(R.id.priceErrorTextView).text = ""
                requireView().findViewById<TextInputLayout>(R.id.priceInputLayout).setHintTextColor(borderColor)
            } else {
                requireView().findViewById<TextView>(R.id.priceErrorTextView).text =
                    getString(uiState.errorStringResId, uiState.limit.formatWithCustomFractionPortion(uiState.decimalDigits, false))
                requireView().findViewById<TextView>(R.id.priceErrorTextView).isVisible = true
                requireView().findViewById<TextInputLayout>(R.id.priceInputLayout).setHintTextColor(errorColor)
                requireView().findViewById<TextView>(R.id.percentErrorTextView).isInvisible = true
                requireView().findViewById<TextView>(R.id.percentErrorTextView).text = ""
                requireView().findViewById<TextInputLayout>(R.id.percentInputLayout).setHintTextColor(borderColor)
            }
        } else {
            // When there is no error, the button is enabled and both error views and hint colours
            // go back to normal.
            requireView().findViewById<Button>(R.id.mainActionButton).isEnabled = true
            requireView().findViewById<TextView>(R.id.priceErrorTextView).isInvisible = true
            requireView().findViewById<TextView>(R.id.priceErrorTextView).text = ""
            requireView().findViewById<TextInputLayout>(R.id.priceInputLayout).setHintTextColor(borderColor)
            requireView().findViewById<TextView>(R.id.percentErrorTextView).isInvisible = true
            requireView().findViewById<TextView>(R.id.percentErrorTextView).text = ""
            requireView().findViewById<TextInputLayout>(R.id.percentInputLayout).setHintTextColor(borderColor)
        }
    }
}
