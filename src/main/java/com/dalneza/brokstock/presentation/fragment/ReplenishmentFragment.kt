/*
 * Deposit screen that lets the user pick an account, type or build up an amount, choose a payment
 * method and start the top-up. onCreate decides the starting account and whether it may be
 * changed, before any view exists. onViewCreated wires the toolbar, account picker, amount field,
 * chip list and next button. onActivityCreated binds view model LiveData to the layout. Typed text
 * and chip taps both feed _paymentAmount, whose observer writes the value back to the field and
 * recomputes the commission from the selected payment method.
 */
package com.dalneza.brokstock.presentation.fragment

import com.dalneza.brokstock.utility.setupToolbar
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.NavGraphDirections
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.ReplenishmentAdditionChipsAdapter
import com.dalneza.brokstock.presentation.model.AccountShowFunds
import com.dalneza.brokstock.presentation.viewmodel.PaymentsSharedViewModel
import com.dalneza.brokstock.presentation.viewmodel.ReplenishmentViewModel
import com.dalneza.brokstock.utility.formatAmount
import com.dalneza.brokstock.utility.view.MarginItemDecoration
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import java.math.BigDecimal

@AndroidEntryPoint
internal class ReplenishmentFragment : Hilt_ReplenishmentFragment() {
    /**
     * Navigation arguments read in onCreate: isFromPromoBanner, accountId and isAccountChangeable.
     */
    private val args: ReplenishmentFragmentArgs by navArgs()

    // The shared view model is scoped to the payments graph when possible, otherwise to this fragment
    override val viewModel: ReplenishmentViewModel by lazy {
        // The screen's own view model; a shared one is attached only while it reports itself
        // uninitialized, so a retained instance keeps the reference it already has.
        val viewModelLazy = viewModels<ReplenishmentViewModel>()
        if (!viewModelLazy.value.isInitialized()) {
            try {
                // The delegate resolves lazily, so the back stack lookup runs on the next line
                // inside the try; it throws IllegalArgumentException when the payments graph is
                // not on the back stack.
                val sharedViewModel by navGraphViewModels<PaymentsSharedViewModel>(R.id.nav_graph_payments) {
                    defaultViewModelProviderFactory
                }
                viewModelLazy.value.setSharedViewModel(sharedViewModel)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                // Fallback scope: the shared state then lives with this fragment only.
                val sharedViewModel by viewModels<PaymentsSharedViewModel>()
                viewModelLazy.value.setSharedViewModel(sharedViewModel)
            }
        }
        viewModelLazy.value
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)
        viewModel.run {
            loadAccountsAndState()
            // A null account is ignored; each non-null account gets a fresh chip adapter built for
            // that account.
            selectedAccount.observe(viewLifecycleOwner) {
                it?.let {
                    requireView().findViewById<TextView>(R.id.accountTypeTextView).text =
                        resources.getString(
                            R.string.fmt_account_select_account_name_type,
                            it.name,
                            it.type
                        )
                    requireView().findViewById<TextView>(R.id.accountAmountTextView).text =
                        it.balance.formatAmount(it.currency)
                    // Demo accounts hide both the payment method and the limits/commission
                    // sections.
                    if (it.isDemo) {
                        requireView().findViewById<Group>(R.id.paymentMethodGroup).visibility = View.GONE
                        requireView().findViewById<Group>(R.id.limitsAndCommissionGroup).visibility = View.GONE
                    } else {
                        requireView().findViewById<Group>(R.id.paymentMethodGroup).visibility = View.VISIBLE
                        requireView().findViewById<Group>(R.id.limitsAndCommissionGroup).visibility = View.VISIBLE
                    }
                    requireView().findViewById<RecyclerView>(R.id.amountAdditionRecyclerView).adapter =
                        ReplenishmentAdditionChipsAdapter(it).apply {
                            // A chip adds its value to the current amount, with null read as zero;
                            // 1500 plus a 1000 chip gives 2500, which the paymentAmount observer
                            // then writes into the field.
                            onItemClick = { amount ->
                                _paymentAmount.value =
                                    (_paymentAmount.value ?: BigDecimal.ZERO).add(BigDecimal(amount.toLong()))
                            }
                            submitList(ReplenishmentViewModel.AMOUNT_ADDITION_CHIP_LIST)
                        }
                }
            }
            paymentAmount.observe(viewLifecycleOwner) {
                // BigDecimal equality also compares scale, so only a scale-0 zero is skipped; this
                // is the value onTextChanged stores for empty input, so a cleared field is not
                // refilled with "0".
                if (it != BigDecimal.ZERO) {
                    val editText = requireView().findViewById<TextInputEditText>(R.id.amountEditText)
                    // setText fires the TextWatcher again, and only matching text stops the amount
                    // from being set repeatedly and the cursor from jumping.
                    if (editText.text.toString() != it.toString()) {
                        editText.setText(it.toString())
                    }
                    val selectedPaymentMethod = _selectedPaymentMethod.value
                    val account = selectedAccount.value
                    if (selectedPaymentMethod != null && account != null) {
                        requireView().findViewById<TextView>(R.id.paymentCommissionTextView).text =
                            if (selectedPaymentMethod.commission == 0.0) {
                                getString(R.string.payments_no_commission)
                            } else {
                                // Commission is amount / 100 * percent, but never below the
                                // minimum: 2000 at 1.5 with minimum 50 gives 20 * 1.5 = 30, raised
                                // to 50. Division by 100 always terminates, and the double values
                                // go through toString so 1.5 becomes exactly 1.5.
                                it.divide(BigDecimal.valueOf(100))
                                    .multiply(BigDecimal(selectedPaymentMethod.commission.toString()))
                                    .max(BigDecimal(selectedPaymentMethod.commissionMinAmount.toString()))
                                    .formatAmount(account.currency)
                            }
                    }
                }
            }
            // Only the min and max limit messages are formatted, using the selected method's limit
            // in the account currency; any other non-null id leaves the current error as it is.
            _amountInputError.observe(viewLifecycleOwner) {
                if (it != null) {
                    if (it == R.string.payments_deposit_error_limit_min) {
                        val account = selectedAccount.value
                        val minAmount = _selectedPaymentMethod.value?.min?.toBigDecimal()
                        if (account != null && minAmount != null) {
                            requireView().findViewById<TextInputLayout>(R.id.amountInputLayout).error =
                                getString(it, minAmount.formatAmount(account.currency))
                        }
                    } else if (it == R.string.payments_deposit_error_limit_max) {
                        val account = selectedAccount.value
                        val maxAmount = _selectedPaymentMethod.value?.max?.toBigDecimal()
                        if (account != null && maxAmount != null) {
                            requireView().findViewById<TextInputLayout>(R.id.amountInputLayout).error =
                                getString(it, maxAmount.formatAmount(account.currency))
                        }
                    }
                } else {
                    requireView().findViewById<TextInputLayout>(R.id.amountInputLayout).error =
                        null
                }
            }
            // A locked account loses its click handling and its dropdown arrow.
            isAccountChangeable.observe(viewLifecycleOwner) {
                requireView().findViewById<View>(R.id.accountChangeView).isClickable = it
                requireView().findViewById<ImageView>(R.id.accountDropdownArrowImageView).visibility =
                    if (!it) View.GONE else View.VISIBLE
            }
            isNextStepAvailable.observe(viewLifecycleOwner) {
                requireView().findViewById<Button>(R.id.nextButton).isEnabled = it
            }
            // Overlay and spinner are shown together while a deposit request is in progress.
            depositIsProcessing.observe(viewLifecycleOwner) {
                requireView().findViewById<View>(R.id.progressBarBg).visibility = if (it) View.VISIBLE else View.GONE
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = if (it) View.VISIBLE else View.GONE
            }
            // The when yields the shimmer flag: Data builds the method buttons and returns false,
            // and Loading returns true.
            paymentsUiState.observe(viewLifecycleOwner) {
                when (it) {
                    is ReplenishmentViewModel.PaymentMethodsUiState.Data -> {
                        requireView().findViewById<RadioGroup>(R.id.paymentMethodRadioGroup).run {
                            // Rebuilt on each emission, so old buttons are removed first to avoid
                            // duplicates.
                            removeAllViews()
                            it.methods.forEach { model ->
                                val child = layoutInflater.inflate(
                                    R.layout.item_payment_method_radio_button,
                                    requireView().findViewById<RadioGroup>(R.id.paymentMethodRadioGroup),
                                    false
                                ) as RadioButton
                                child.text = model.paymentMethodTitle
                                // The button carries its model as a tag and also captures it in
                                // the listener below.
                                child.tag = model
                                child.setOnCheckedChangeListener { _, isChecked ->
                                    if (isChecked) {
                                        _selectedPaymentMethod.value = model
                                    }
                                }
                                requireView().findViewById<RadioGroup>(R.id.paymentMethodRadioGroup).addView(child)
                            }
                            if (childCount > 0) {
                                // Clicking the first button checks it, which fires its listener
                                // and sets _selectedPaymentMethod to the first method.
                                getChildAt(0).performClick()
                            }
                        }
                        false
                    }
                    ReplenishmentViewModel.PaymentMethodsUiState.Loading -> true
                }.also { shimmer ->
                    if (shimmer) {
                        requireView().findViewById<RadioGroup>(R.id.paymentMethodRadioGroup).visibility = View.GONE
                        requireView().findViewById<ShimmerFrameLayout>(R.id.paymentMethodsShimmer).visibility = View.VISIBLE
                        requireView().findViewById<ShimmerFrameLayout>(R.id.limitsShimmer).visibility = View.VISIBLE
                        // Clears limits and commission so text from a previous method is not shown
                        // during loading.
                        requireView().findViewById<TextView>(R.id.paymentLimitsTextView).text = ""
                        requireView().findViewById<TextView>(R.id.paymentCommissionTextView).text = ""
                    } else {
                        requireView().findViewById<RadioGroup>(R.id.paymentMethodRadioGroup).visibility = View.VISIBLE
                        requireView().findViewById<ShimmerFrameLayout>(R.id.paymentMethodsShimmer).visibility = View.GONE
                        requireView().findViewById<ShimmerFrameLayout>(R.id.limitsShimmer).visibility = View.GONE
                    }
                }
            }
            // Limits use the account currency, which may still be null here. The commission uses
            // the same formula as above but without the zero guard, so an amount of 0 at 1.5 with
            // minimum 50 shows 50.
            _selectedPaymentMethod.observe(viewLifecycleOwner) {
                val currency = selectedAccount.value?.currency
                val min = it.min.toBigDecimal().formatAmount(currency)
                val max = it.max.toBigDecimal().formatAmount(currency)
                requireView().findViewById<TextView>(R.id.paymentLimitsTextView).text =
                    getString(R.string.fmt_payments_limits, min, max)
                val amount = paymentAmount.value
                if (amount != null) {
                    requireView().findViewById<TextView>(R.id.paymentCommissionTextView).text =
                        if (it.commission == 0.0) {
                            getString(R.string.payments_no_commission)
                        } else {
                            amount.divide(BigDecimal.valueOf(100))
                                .multiply(BigDecimal(it.commission.toString()))
                                .max(BigDecimal(it.commissionMinAmount.toString()))
                                .formatAmount(currency)
                        }
                }
            }
            // A null result is ignored. true reports success and logs analytics, false shows an
            // error, and both refresh the credit info with updateAccountCreditInfo(false).
            sharedDataViewModel._depositExternalResult.observe(viewLifecycleOwner) {
                it?.let {
                    if (it) {
                        showMessage(R.string.payments_deposit_external_success)
                        logAnalyticsEvent()
                    } else {
                        showError(R.string.payments_deposit_external_fail)
                    }
                    updateAccountCreditInfo(false)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.run {
            // The promo banner path only refreshes credit info with true and skips the account
            // selection below.
            if (args.isFromPromoBanner) {
                updateAccountCreditInfo(true)
            } else {
                val accounts = clientManager.accounts.value
                // An explicit positive account id selects that account and locks the choice.
                if (args.accountId > 0) {
                    sharedDataViewModel.selectAccountId(args.accountId)
                    _isAccountChangeable.value = false
                } else if (accounts != null && accounts.size == 1 && accounts.first().isDemo) {
                    // a single demo account can't be changed
                    sharedDataViewModel.selectAccountId(accounts.first().id)
                    _isAccountChangeable.value = false
                } else {
                    // Otherwise the primary account is selected if there is one, and changeability
                    // comes from the arguments.
                    clientManager.primaryAccount.value?.id?.let {
                        sharedDataViewModel.selectAccountId(it)
                    }
                    _isAccountChangeable.value = args.isAccountChangeable
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fmt_replenishment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar))
        // Opens account selection with balances shown.
        requireView().findViewById<View>(R.id.accountChangeView).setOnClickListener {
            viewModel.navigate(NavGraphDirections.actionGlobalAccountSelect(AccountShowFunds.BALANCE))
        }
        requireView().findViewById<TextInputEditText>(R.id.amountEditText).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    // Any edit clears the previous limit error before the new text is checked.
                    viewModel._amountInputError.value = null
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Empty or unparsable text becomes zero rather than null.
                    val amount = s.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO
                    // Setting only on change avoids a LiveData emission when the value is the
                    // same.
                    if (viewModel._paymentAmount.value != amount) {
                        viewModel._paymentAmount.value = amount
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            }
        )
        // The decoration is added once here and not in the selectedAccount observer, where
        // replacing the adapter would otherwise stack margins.
        requireView().findViewById<RecyclerView>(R.id.amountAdditionRecyclerView).run {
            addItemDecoration(
                MarginItemDecoration(
                    resources.getDimensionPixelOffset(R.dimen.chip_item_margin_horizontal)
                )
            )
        }
        requireView().findViewById<Button>(R.id.nextButton).setOnClickListener {
            // Enabled only while isNextStepAvailable is true; the deposit itself is started by the
            // view model.
            viewModel.proceedReplenishment()
        }
    }
}
