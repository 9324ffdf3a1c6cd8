/*
 * Updates the buy/sell dialog's main action button area from LiveData values, with the id given at
 * construction choosing the reaction. Id 0 follows whether the order can be placed. On true it
 * enables the button, fills in the commission and total from tradingData in the account's
 * currency, shows the summary and hides the insufficient notice. On false it hands over to
 * actionButtonDisabled. Id 1 follows a loading flag: it shows the button's progress bar and
 * disables the button while true, then hides the bar and enables the button when false.
 */
package com.dalneza.brokstock.presentation.fragment

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.utility.formatAmount

/**
 * Each value is cast to Boolean, so a null or non-Boolean value throws, as does an unknown id.
 */
class BuySellDialogObserver<T>(val id: Int, val capture: Any) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (id) {
            0 -> {
                if (value as Boolean) {
                    var fragment = capture as BuySellDialogFragment
                    fragment.requireView().findViewById<Button>(R.id.mainActionButton)
                        .isEnabled = value
                    var currency = fragment.viewModel.account?.currency
                    // Commission and total are read from tradingData at the moment the flag
                    // changes rather than observed here, and are formatted with the account's
                    // currency.
                    fragment.requireView().findViewById<TextView>(R.id.commissionTextView).text =
                        fragment.getString(
                            R.string.approximate_value,
                            fragment.viewModel.tradingData.value?.commission?.formatAmount(currency)
                        )
                    fragment.requireView().findViewById<TextView>(R.id.summaryTextView).text =
                        fragment.viewModel.tradingData.value?.totalAmount?.formatAmount(currency)
                    fragment.requireView().findViewById<TextView>(R.id.summaryTextView)
                        .visibility = View.VISIBLE
                    fragment.requireView().findViewById<TextView>(R.id.insufficientTextView)
                        .visibility = View.GONE
                    return
                }
                (capture as BuySellDialogFragment).actionButtonDisabled()
                return
            }
            1 -> {
                if (value as Boolean) {
                    (capture as BuySellDialogFragment).requireView().findViewById<ProgressBar>(R.id.buttonProgressBar)
                        .visibility = View.VISIBLE
                    capture.requireView().findViewById<Button>(R.id.mainActionButton)
                        .isEnabled = false
                    return
                } else {
                    (capture as BuySellDialogFragment).requireView().findViewById<ProgressBar>(R.id.buttonProgressBar)
                        .visibility = View.GONE
                    capture.requireView().findViewById<Button>(R.id.mainActionButton)
                        .isEnabled = true
                    return
                }
            }
            else -> throw NullPointerException()
        }
    }
}
