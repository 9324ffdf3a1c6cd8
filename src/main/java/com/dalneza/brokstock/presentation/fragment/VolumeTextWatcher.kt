/*
 * Debounces edits of the volume field. While the field is focused, each change cancels the
 * fragment's pending volume job and starts a new one in the view lifecycle scope. That job waits
 * 500 ms, clears the reference and passes the final text to the view model.
 */
package com.dalneza.brokstock.presentation.fragment

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.dalneza.bcstrade.R
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VolumeTextWatcher(private val fragment: BuySellDialogFragment) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        if (fragment.requireView().findViewById<TextInputEditText>(R.id.volumeEditText).isFocused) {
            fragment.volumeEditTextChangeJob?.cancel()
            fragment.volumeEditTextChangeJob =
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    delay(500)
                    // The reference is cleared before the view model call, so the fragment sees no
                    // pending job once the delay has elapsed.
                    fragment.volumeEditTextChangeJob = null
                    fragment.viewModel.setVolumeText(editable.toString())
                }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
