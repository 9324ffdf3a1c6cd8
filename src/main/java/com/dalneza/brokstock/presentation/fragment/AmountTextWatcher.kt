/*
 * Debounces edits of the amount field. While the field is focused, each change cancels the
 * fragment's pending amount job and launches a new one in the view lifecycle scope. That job waits
 * 500 ms, clears the job reference and hands the final text to the view model.
 */
package com.dalneza.brokstock.presentation.fragment

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.dalneza.bcstrade.R
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AmountTextWatcher(private val fragment: BuySellDialogFragment) :
    TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        // Text changes made while this field lacks focus are ignored and never reach the view
        // model.
        if (fragment.requireView().findViewById<TextInputEditText>(R.id.amountEditText).isFocused) {
            fragment.amountEditTextChangeJob?.cancel()
            fragment.amountEditTextChangeJob =
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    delay(500)
                    fragment.amountEditTextChangeJob = null
                    fragment.viewModel.setAmountText(editable.toString())
                }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
