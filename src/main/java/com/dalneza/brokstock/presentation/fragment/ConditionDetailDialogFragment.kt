/*
 * Shows the conditions of one replenishment or withdrawal method in a dialog. onCreate seeds the
 * view model's state from the navigation arguments and the account status, and onViewCreated
 * redraws the view on every state change. In the Data state it builds one radio button per limit,
 * checks the first and shows that limit through setPosition; tapping a button calls setPosition
 * with that button's index. setPosition fills in the processing time, commission and min/max
 * amounts and rebinds both click listeners to the view model's replenish or withdraw handlers. The
 * Idle and InfoLoading states hide the main button and switch the loading indicator through
 * buttonDetailsLoading.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import com.dalneza.brokstock.utility.switchTextColor
import com.dalneza.brokstock.utility.setPercent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.AccountStatusEntity
import com.dalneza.brokstock.presentation.model.OperationsModel
import com.dalneza.brokstock.presentation.viewmodel.ConditionDialogViewModel
import com.dalneza.brokstock.utility.formatAmount
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class ConditionDetailDialogFragment : Hilt_ConditionDetailDialogFragment() {

    /**
     * The arguments must carry proceedToReplenishment and operationsModel, which both onCreate and
     * later clicks depend on.
     */
    private val args: ConditionDetailDialogFragmentArgs by navArgs()

    override val viewModel by viewModels<ConditionDialogViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initial state is built from the navigation arguments and the account status
        Timber.d("clientManager.accountCreateStatus.value ${viewModel.clientManager.accountCreateStatus.value}")
        // This runs on every onCreate, so whenever the fragment is recreated, any state the view
        // model held before is replaced by a fresh Data state.
        viewModel._uiState.value = ConditionDialogViewModel.UiState.Data(
            viewModel.clientManager.accountCreateStatus.value == AccountStatusEntity.ACCOUNT_EXIST_OR_UNDEFINED,
            args.proceedToReplenishment,
            args.operationsModel
        )
        viewModel.id = args.operationsModel.id
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(
            R.layout.fmt_condition_dialog, container, false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is tied to viewLifecycleOwner, so it stops with the view; each emission
        // rebuilds the whole view from the new state.
        viewModel._uiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                ConditionDialogViewModel.UiState.Idle -> {
                    requireView().findViewById<Button>(R.id.button).isVisible = false
                    buttonDetailsLoading(false)
                }

                ConditionDialogViewModel.UiState.InfoLoading -> {
                    requireView().findViewById<Button>(R.id.button).isVisible = false
                    buttonDetailsLoading(true)
                }

                is ConditionDialogViewModel.UiState.Data -> {
                    // The action button is shown only when the account status equals
                    // ACCOUNT_EXIST_OR_UNDEFINED.
                    requireView().findViewById<Button>(R.id.button).isVisible = uiState.isAccountAvailable
                    requireView().findViewById<Button>(R.id.button).text = if (uiState.isReplenishment) getString(
                        R.string.condition_repaisment_title
                    )
                    else getString(R.string.condition_withdraw_title)

                    requireView().findViewById<TextView>(R.id.titleTextView).text =
                        if (uiState.isReplenishment) getString(
                            R.string.replenishment_with, uiState.operationsModel.title
                        )
                        else getString(R.string.withdraw_with, uiState.operationsModel.title)

                    // The old buttons are cleared first so that a repeated Data emission does not
                    // add a second set of currency buttons.
                    requireView().findViewById<RadioGroup>(R.id.currencyItemsRadioGroup)
                        .removeAllViews()
                    uiState.operationsModel.limits.forEachIndexed { index, limit ->
                        val currencyView =
                            LayoutInflater.from(context)
                                .inflate(R.layout.currency_item, null, false) as RadioButton
                        // A generated unique id lets the RadioGroup keep track of which button is
                        // checked.
                        currencyView.id = View.generateViewId()
                        currencyView.text = limit.currency.toString()
                        currencyView.setOnClickListener {
                            setPosition(uiState.isReplenishment, uiState.operationsModel, index)
                        }
                        requireView().findViewById<RadioGroup>(R.id.currencyItemsRadioGroup)
                            .addView(currencyView)
                        // Checking the first button matches the setPosition call for index 0 after
                        // the loop, so the selection and the shown details agree. It is set after
                        // addView so the group sees the change.
                        if (index == 0) {
                            currencyView.isChecked = true
                        }
                        // Each button gets an end margin of padding_8; if the context is null, the
                        // margin stays zero.
                        val lp = RadioGroup.LayoutParams(context, null)
                        context?.resources?.run {
                            lp.setMargins(
                                0,
                                0,
                                this.getDimension(R.dimen.padding_8).toInt(),
                                0
                            )
                        }
                        currencyView.layoutParams = lp
                    }
                    // The details start on the first limit, so limits must not be empty, or the
                    // index 0 lookup in setPosition would fail.
                    setPosition(uiState.isReplenishment, uiState.operationsModel, 0)
                }
            }
        }
    }

    /**
     * While loading, the progress bar shows and the trailing arrow is removed; otherwise the arrow
     * is restored. The document icon always stays at the start.
     */
    private fun buttonDetailsLoading(isLoading: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.progressDetailInfo).isVisible = isLoading
        requireView().findViewById<TextView>(R.id.statusTitleTextView).setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_document_file,
            0,
            if (isLoading) 0 else R.drawable.ic_arrow_forward,
            0
        )

    }

    private fun setPosition(
        isReplenishment: Boolean,
        operationsModel: OperationsModel,
        currencyPosition: Int,
    ) {
        // currencyPosition must be a valid index into limits. It comes either from the loop index
        // or from 0.
        val currentLimit = operationsModel.limits[currencyPosition]
        requireView().findViewById<TextView>(R.id.amountTextView).text =
            operationsModel.processingTime
        // A null commission clears the commission text.
        requireView().findViewById<TextView>(R.id.commissionTextView).text = null
        currentLimit.commission?.let {
            requireView().findViewById<TextView>(R.id.commissionTextView).setPercent(it,
                null)
        }
        // The flag is true only when the commission is zero (for example 0.00 has signum 0). A
        // null commission gives false, because null is not equal to 0.
        requireView().findViewById<TextView>(R.id.commissionTextView).switchTextColor(R.color.color_buy,
            R.color.sns_color_white_40,
            currentLimit.commission?.signum() == 0)
        // Min and max are formatted in the selected limit's currency; a null bound leaves its text
        // empty.
        requireView().findViewById<TextView>(R.id.otherAccountTextView).text =
            currentLimit.min?.formatAmount(
                currentLimit.currency
            )
        requireView().findViewById<TextView>(R.id.operationTypeTextView).text =
            currentLimit.max?.formatAmount(
                currentLimit.currency
            )

        // Both listeners are replaced on every call. The handlers receive the whole operations
        // model and not the selected limit, so the chosen currency is not passed to them.
        requireView().findViewById<TextView>(R.id.statusTitleTextView).setOnClickListener {
            if (isReplenishment) viewModel.onReplenishmentIssueClick(
                operationsModel
            ) else viewModel.onWithDrawIssueClick(
                operationsModel
            )
        }

        requireView().findViewById<Button>(R.id.button).setOnClickListener {
            if (isReplenishment) viewModel.onReplenishClick(operationsModel)
            else viewModel.onWithDrawClick(operationsModel)
        }

    }
}
