/*
 * Commits the amount or volume text field when the keyboard's Done action is pressed, with the id
 * given at construction choosing the field. The fragment's pending change job for that field is
 * cancelled first. Then the field's current text is passed to setAmountText or setVolumeText, and
 * focus is cleared.
 */
package com.dalneza.brokstock.presentation.fragment

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.dalneza.bcstrade.R
import com.google.android.material.textfield.TextInputEditText

class BuySellDialogEditorActionListener(val id: Int, val capture: Any) : TextView.OnEditorActionListener {

    /**
     * Other IME actions are ignored, and an unknown id throws NullPointerException.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (id) {
            0 -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val fragment = capture as BuySellDialogFragment
                    fragment.amountEditTextChangeJob?.cancel()
                    fragment.viewModel.setAmountText(
                        fragment.requireView().findViewById<TextInputEditText>(R.id.amountEditText).text.toString()
                    )
                    fragment.requireView().findViewById<TextInputEditText>(R.id.amountEditText).clearFocus()
                }
                // Returning false leaves the action unconsumed, so the system's default Done
                // handling still runs.
                return false
            }
            1 -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val fragment = capture as BuySellDialogFragment
                    fragment.volumeEditTextChangeJob?.cancel()
                    fragment.viewModel.setVolumeText(
                        fragment.requireView().findViewById<TextInputEditText>(R.id.volumeEditText).text.toString()
                    )
                    fragment.requireView().findViewById<TextInputEditText>(R.id.volumeEditText).clearFocus()
                }
                return false
            }
            else -> throw NullPointerException()
        }
    }
}
