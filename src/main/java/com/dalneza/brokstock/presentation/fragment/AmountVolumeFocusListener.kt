/*
 * Switches the buy/sell dialog between amount-led and volume-led input when a field's focus
 * changes. The constructor id picks the branch: 0 for the amount field, 1 for the volume field.
 * Each branch writes the direction flag in the view model, shows only the matching available-text
 * view and turns the direction arrow.
 */
package com.dalneza.brokstock.presentation.fragment

import android.view.View
import com.dalneza.brokstock.utility.updateValue
import android.widget.ImageView
import android.widget.TextView
import com.dalneza.bcstrade.R

class AmountVolumeFocusListener(
    private val id: Int,
    private val fragment: BuySellDialogFragment
) : View.OnFocusChangeListener {
    /**
     * hasFocus is not read, so the same branch runs whether focus is gained or lost.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // The id must be 0 or 1; any other value throws on the first focus change.
        when (id) {
            0 -> {
                // amount field: show available amount, arrow points to amount
                fragment.viewModel.defaultAmountVolumeDirection.updateValue(true)
                fragment.requireView().findViewById<TextView>(R.id.amountAvailableTextView)
                    .visibility = View.VISIBLE
                fragment.requireView().findViewById<TextView>(R.id.volumeAvailableTextView)
                    .visibility = View.GONE
                fragment.requireView().findViewById<ImageView>(R.id.volumeAmountDirectionImageView)
                    .animate()
                    .rotation(90f)
                    .start()
            }
            1 -> {
                // volume field: show available volume, arrow points to volume
                fragment.viewModel.defaultAmountVolumeDirection.updateValue(false)
                fragment.requireView().findViewById<TextView>(R.id.amountAvailableTextView)
                    .visibility = View.GONE
                fragment.requireView().findViewById<TextView>(R.id.volumeAvailableTextView)
                    .visibility = View.VISIBLE
                fragment.requireView().findViewById<ImageView>(R.id.volumeAmountDirectionImageView)
                    .animate()
                    .rotation(-90f)
                    .start()
            }
            else -> throw NullPointerException()
        }
    }
}
