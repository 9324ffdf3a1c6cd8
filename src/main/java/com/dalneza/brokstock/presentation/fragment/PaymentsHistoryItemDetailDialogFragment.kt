/*
 * Shows the details of one payment history entry in a dialog. onCreate copies the navigation
 * arguments (account and history item) into the view model's UI state, and onCreateView inflates
 * the layout. onActivityCreated then observes that state and fills every text view from it.
 * Because the state is set in onCreate, before observation starts, the observer receives it as
 * soon as the view lifecycle is active. Whether the item is a deposit decides which title strings
 * and operation label appear.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.PaymentHistoryItemModel
import com.dalneza.brokstock.presentation.viewmodel.PaymentsHistoryItemDetailViewModel
import com.dalneza.brokstock.utility.formatAmount

import dagger.hilt.android.AndroidEntryPoint

import java.math.BigDecimal
import java.text.SimpleDateFormat

@AndroidEntryPoint
class PaymentsHistoryItemDetailDialogFragment : Hilt_PaymentsHistoryItemDetailDialogFragment() {
    override val viewModel: PaymentsHistoryItemDetailViewModel by viewModels()

    private val args: PaymentsHistoryItemDetailDialogFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation, so the state is always rebuilt from the
        // arguments and overwrites whatever the retained view model held.
        viewModel._uiState.value = PaymentsHistoryItemDetailViewModel.UiState(args.account, args.historyItem)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fmt_payment_history_item_info_dialog, container, false)
    }

    // Base view setup is intentionally skipped for this dialog
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner so the observer is removed when the view is destroyed; each
        // emission redraws every field.
        viewModel._uiState.observe(viewLifecycleOwner, Observer { uiState ->
            val isDeposit = uiState.item.type == PaymentHistoryItemModel.Type.DEPOSIT

            requireView().apply {
                // Render fundAccount part
                findViewById<TextView>(R.id.accountTitleTextView).text = getString(if (isDeposit) {
                    R.string.payments_history_item_account_deposit_title
                } else {
                    R.string.payments_history_item_account_withdraw_title
                })
                // Qualified with the fragment because inside apply the receiver is the view, which
                // has its own resources; the account name and type are formatted into one string.
                findViewById<TextView>(R.id.accountTextView).text = this@PaymentsHistoryItemDetailDialogFragment.resources.getString(
                    R.string.fmt_account_select_account_name_type,
                    uiState.account.name,
                    uiState.account.type
                )

                // Render amount
                findViewById<TextView>(R.id.amountTitleTextView).text = getString(if (isDeposit) {
                    R.string.payments_history_item_amount_deposit_title
                } else {
                    R.string.payments_history_item_amount_withdraw_title
                })
                // Built from the string form so the BigDecimal holds exactly the digits toString
                // prints; commission below is handled the same way, both in the account's
                // currency.
                findViewById<TextView>(R.id.amountTextView).text = BigDecimal(uiState.item.amount.toString())
                    .formatAmount(uiState.account.currency)
                findViewById<TextView>(R.id.commissionTextView).text = BigDecimal(uiState.item.commission.toString())
                    .formatAmount(uiState.account.currency)

                // Render otherAccount part
                findViewById<TextView>(R.id.otherAccountTitleTextView).text = getString(if (isDeposit) {
                    R.string.payments_history_item_account_withdraw_title
                } else {
                    R.string.payments_history_item_account_deposit_title
                })
                findViewById<TextView>(R.id.otherAccountTextView).text = uiState.item.paymentInstrumentName

                // Render operation type
                findViewById<TextView>(R.id.operationTypeTextView).text = getString(when (isDeposit) {
                    true -> R.string.payments_history_operation_type_deposit
                    else -> R.string.payments_history_operation_type_withdraw
                })

                // Render status
                findViewById<TextView>(R.id.statusTextView).text = when (uiState.item.status) {
                    PaymentHistoryItemModel.Status.PROCESSING -> getString(R.string.payments_history_status_is_processing)
                    PaymentHistoryItemModel.Status.COMPLETED -> getString(R.string.payments_history_status_completed)
                    PaymentHistoryItemModel.Status.REJECTED -> getString(R.string.payments_history_status_rejected)
                    PaymentHistoryItemModel.Status.UNKNOWN -> ""
                }

                // Render date
                findViewById<TextView>(R.id.dateTextView).text = SimpleDateFormat
                    .getDateTimeInstance()
                    .format(uiState.item.createdAt.time)
            }
        })
    }
}
