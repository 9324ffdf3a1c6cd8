/*
 * Runs the withdrawal screen, where the user picks an account, a payment method (bank card or bank
 * account) and an instrument for it, types an amount and goes on to the next step. The fragment's
 * main job is to turn WithdrawViewModel's LiveData into view visibility, text and clickability. It
 * also checks the typed amount against the method's limits and the account's free margin, and
 * writes the amount and any error back into the view model's mutable fields. The view model is
 * handed a PaymentsSharedViewModel, which carries the account selection and the refresh signals
 * for cards and bank accounts. The work is split over the lifecycle: account preselection from the
 * navigation argument in onCreate, click and text listeners in onViewCreated, and observers in
 * onActivityCreated.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.ReplenishmentAdditionChipsAdapter
import com.dalneza.brokstock.presentation.model.AccountShowFunds
import com.dalneza.brokstock.presentation.model.WithdrawPaymentMethodModel
import com.dalneza.brokstock.presentation.viewmodel.PaymentsSharedViewModel
import com.dalneza.brokstock.presentation.viewmodel.WithdrawViewModel
import com.dalneza.brokstock.utility.setupToolbar
import com.dalneza.brokstock.utility.formatAmount
import com.dalneza.brokstock.utility.view.MarginItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.util.Currency
import kotlinx.android.synthetic.main.fmt_withdraw.*
import timber.log.Timber

/**
 * Hilt generates the Hilt_WithdrawFragment base that this class extends, so the annotation and
 * that superclass must stay together.
 */
@AndroidEntryPoint
class WithdrawFragment : Hilt_WithdrawFragment() {

    override val viewModel: WithdrawViewModel by lazy {
        // The withdraw view model itself is scoped to this fragment's own store; only the shared
        // model is looked up in the graph's store.
        val flowViewModel by createViewModelLazy(WithdrawViewModel::class, { viewModelStore })
        // The shared model is attached only when the view model's isInitialized() reports false.
        if (!flowViewModel.isInitialized()) {
            try {
                val backStackEntry by lazy {
                    // getBackStackEntry throws IllegalArgumentException when no entry with that
                    // graph id is on the back stack; being lazy, the lookup runs only when the
                    // shared model's store producer is first invoked.
                    NavHostFragment.findNavController(this).let { it.getBackStackEntry(it.graph.id) }
                }
                // Scoping to the nav host graph's entry lets the withdrawal screens and their details
                // reach the same PaymentsSharedViewModel instance.
                val sharedViewModel by createViewModelLazy(
                    PaymentsSharedViewModel::class,
                    { backStackEntry.viewModelStore },
                    { defaultViewModelProviderFactory }
                )
                // Reading sharedViewModel here runs the store producer and therefore the
                // back-stack lookup, so a missing entry throws inside this try and not at the
                // declaration above.
                flowViewModel.setSharedViewModel(sharedViewModel)
            } catch (e: IllegalArgumentException) {
                // The flow graph is not on the back stack: scope the shared view model to this fragment
                Timber.e(e)
                // This fallback instance lives in this fragment's own store and is cleared along
                // with it.
                val sharedViewModel by createViewModelLazy(PaymentsSharedViewModel::class, { viewModelStore })
                flowViewModel.setSharedViewModel(sharedViewModel)
            }
        }
        // The same instance is kept for every later read of viewModel, because the outer lazy
        // caches it.
        flowViewModel
    }
    /**
     * Supplies accountId, which onCreate uses to preselect an account.
     */
    private val args by navArgs<WithdrawFragmentArgs>()

    /**
     * Every observer is bound to viewLifecycleOwner, so it is dropped with the view and registered
     * again for each new view; onActivityCreated runs after onViewCreated, so the listeners
     * already exist when the first values arrive.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)
        // While loading, the texts are made INVISIBLE rather than GONE, so they keep their space
        // and the row keeps its height under the shimmer.
        viewModel._isAccountInfoLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                accountInfoShimmer.visibility = View.VISIBLE
                accountTypeTextView.visibility = View.INVISIBLE
                accountAmountTextView.visibility = View.INVISIBLE
            } else {
                accountInfoShimmer.visibility = View.GONE
                accountTypeTextView.visibility = View.VISIBLE
                accountAmountTextView.visibility = View.VISIBLE
            }
        }
        // The chip adapter needs both the account and the chip list, so this observer and the
        // chip-list observer below each rebuild it; whichever value arrives second produces the
        // adapter that is shown.
        viewModel._selectedAccount.observe(viewLifecycleOwner) { account ->
            account?.let {
                accountTypeTextView.text = resources.getString(
                    R.string.fmt_account_select_account_name_type,
                    account.name,
                    account.type
                )
                // The account's own marginFree is shown first; the accountInfoFlow observer
                // replaces it with fresher figures when they arrive.
                accountAmountTextView.text = account.marginFree.formatAmount(account.currency)
                viewModel.additionChipList.value?.let { chipList ->
                    amountAdditionRecyclerView.adapter =
                        ReplenishmentAdditionChipsAdapter(account).apply {
                            submitList(
                                chipList
                            )
                            onItemClick = { id -> viewModel.onAmountAdditionChipClicked(id) }
                        }
                }
            }
        }
        // Fresh funds are formatted in the selected account's currency, and they are ignored while
        // no account is selected.
        viewModel.accountInfoFlow.observe(viewLifecycleOwner) { accountInfo ->
            viewModel._selectedAccount.value?.let { account ->
                accountAmountTextView.text = accountInfo.marginFree.formatAmount(account.currency)
            }
        }
        viewModel.additionChipList.observe(viewLifecycleOwner) { chipList ->
            viewModel._selectedAccount.value?.let { account ->
                amountAdditionRecyclerView.adapter =
                    ReplenishmentAdditionChipsAdapter(account).apply {
                        submitList(chipList)
                        onItemClick = { id -> viewModel.onAmountAdditionChipClicked(id) }
                    }
            }
        }
        // Without the arrow and the click, the account row becomes a plain label.
        viewModel.isAccountChangeable.observe(viewLifecycleOwner) { isChangeable ->
            accountChangeView.isClickable = isChangeable
            accountDropdownArrowImageView.visibility = if (isChangeable) View.VISIBLE else View.GONE
        }
        viewModel.paymentsUiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                // While methods load, both change views stop taking taps, so no dialog opens for a
                // method or instrument that is not known yet.
                WithdrawViewModel.PaymentMethodsUiState.Loading -> {
                    instrumentShimmer.visibility = View.VISIBLE
                    limitsShimmer.visibility = View.VISIBLE
                    methodShimmer.visibility = View.VISIBLE

                    methodChangeView.isClickable = false
                    methodDropdownArrowImageView.visibility = View.INVISIBLE

                    instrumentChangeView.isClickable = false

                    methodLabelTextView.visibility = View.INVISIBLE
                    methodNameTextView.visibility = View.INVISIBLE

                    instrumentSubtitleTextView.visibility = View.GONE
                    instrumentTitleTextView.visibility = View.GONE
                }
                is WithdrawViewModel.PaymentMethodsUiState.Data -> {
                    instrumentShimmer.visibility = View.GONE
                    limitsShimmer.visibility = View.GONE
                    methodShimmer.visibility = View.GONE

                    // The branch sets the method row's clickability as a side effect while it
                    // picks the arrow's visibility.
                    methodDropdownArrowImageView.visibility = if (uiState.paymentMethodSelectable) {
                        methodChangeView.isClickable = true
                        View.VISIBLE
                    } else {
                        methodChangeView.isClickable = false
                        View.INVISIBLE
                    }

                    methodLabelTextView.visibility = View.VISIBLE
                    methodNameTextView.visibility = View.VISIBLE
                    methodNameTextView.text = getString(
                        when (uiState.paymentMethod) {
                            WithdrawPaymentMethodModel.Method.BANK_CARD -> R.string.withdraw_method_bank_card
                            WithdrawPaymentMethodModel.Method.BANK_ACCOUNT -> R.string.withdraw_method_bank_account
                        }
                    )

                    // With an instrument, the row shows its title and, if present, its subtitle;
                    // without one, the row is hidden and an add button matching the method takes
                    // its place.
                    uiState.instrument?.let { instrument ->
                        instrumentChangeView.isClickable = true
                        instrumentChangeView.visibility = View.VISIBLE
                        addInstrumentButton.visibility = View.GONE
                        // An empty subtitle is hidden rather than shown as a blank line.
                        instrumentSubtitleTextView.visibility =
                            instrument.subtitle.takeIf { it.isNotEmpty() }?.let { subtitle ->
                                instrumentSubtitleTextView.text = subtitle
                                View.VISIBLE
                            } ?: View.GONE
                        instrumentTitleTextView.visibility = View.VISIBLE
                        instrumentTitleTextView.text = instrument.title
                    } ?: run {
                        instrumentChangeView.isClickable = false
                        instrumentChangeView.visibility = View.INVISIBLE
                        addInstrumentButton.visibility = View.VISIBLE
                        addInstrumentButton.text = when (uiState.paymentMethod) {
                            WithdrawPaymentMethodModel.Method.BANK_CARD -> {
                                getString(R.string.card_add_action)
                            }
                            WithdrawPaymentMethodModel.Method.BANK_ACCOUNT -> {
                                getString(R.string.withdraw_add_bank_account)
                            }
                        }
                    }

                    // The limits text and the commission need the account's currency, so nothing
                    // is updated until an account is selected, and the commission only once an
                    // amount exists.
                    viewModel._selectedAccount.value?.let { account ->
                        val minLimitText = uiState.limits.min.formatAmount(account.currency)
                        val maxLimitText = uiState.limits.max.formatAmount(account.currency)

                        paymentLimitsTextView.text =
                            getString(R.string.fmt_payments_limits, minLimitText, maxLimitText)

                        viewModel.paymentAmount.value?.let { paymentAmount ->
                            paymentCommissionTextView.text = getCommissionString(
                                paymentAmount,
                                account.currency,
                                uiState.limits.commission,
                                uiState.limits.commissionMinAmount
                            )
                        }
                    }
                }
            }
        }
        viewModel.paymentAmount.observe(viewLifecycleOwner) { paymentAmount ->
            if (paymentAmount != BigDecimal.ZERO) {
                // setText fires the TextWatcher, which writes _paymentAmount and brings the value
                // back here; comparing the strings first ends that loop, and it also leaves the
                // field alone while the user types a value that is already shown.
                if (amountEditText.text.toString() != paymentAmount.toString()) {
                    amountEditText.setText(paymentAmount.toString())
                }
                // Reuses viewModel.limits, the same limits the TextWatcher validates against, to
                // keep the commission line in step with amounts set from chips.
                viewModel.limits?.let { limits ->
                    viewModel._selectedAccount.value?.let { account ->
                        paymentCommissionTextView.text = getCommissionString(
                            paymentAmount,
                            account.currency,
                            limits.commission,
                            limits.commissionMinAmount
                        )
                    }
                }
            }
        }
        // The error is a string resource id; the three limit and funds ids are formatted with an
        // amount, and any other id is shown as it is.
        viewModel._amountInputError.observe(viewLifecycleOwner) { amountInputError ->
            if (amountInputError != null) {
                amountInputLayout.setHintTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.colorError
                    )
                )
                when (amountInputError) {
                    // The minimum is looked up again from _withdrawMethodsAndLimits for the
                    // selected method; if any piece is missing, the error text is not set and the
                    // previous text stays.
                    R.string.payments_deposit_error_limit_min -> {
                        viewModel._selectedAccount.value?.let { account ->
                            viewModel._withdrawMethodsAndLimits.value?.let { withdrawMethodsAndLimits ->
                                viewModel._selectedMethod.value?.let { selectedMethod ->
                                    viewModel.getLimits(
                                        withdrawMethodsAndLimits,
                                        selectedMethod
                                    )?.min
                                }
                            }?.let { minAmount ->
                                amountErrorTextView.text = getString(
                                    amountInputError,
                                    minAmount.formatAmount(account.currency)
                                )
                            }
                        }
                    }

                    R.string.payments_deposit_error_limit_max -> {
                        viewModel._selectedAccount.value?.let { account ->
                            viewModel._withdrawMethodsAndLimits.value?.let { withdrawMethodsAndLimits ->
                                viewModel._selectedMethod.value?.let { selectedMethod ->
                                    viewModel.getLimits(
                                        withdrawMethodsAndLimits,
                                        selectedMethod
                                    )?.max
                                }
                            }?.let { maxAmount ->
                                amountErrorTextView.text = getString(
                                    amountInputError,
                                    maxAmount.formatAmount(account.currency)
                                )
                            }
                        }
                    }

                    R.string.payments_deposit_error_insufficient_funds -> {
                        // Prefers the fresher accountInfoFlow figure over the account's own
                        // marginFree.
                        viewModel._selectedAccount.value?.let { account ->
                            (viewModel.accountInfoFlow.value?.marginFree
                                ?: account.marginFree).let { accountFunds ->
                                viewModel.limits?.let { limits ->
                                    amountErrorTextView.text = getString(
                                        amountInputError,
                                        accountFunds
                                            .subtract(
                                                accountFunds.divide(BigDecimal.valueOf(100))
                                                    .multiply(limits.commission)
                                            ).formatAmount(account.currency)
                                    )
                                }
                            }
                        }
                    }

                    else -> amountErrorTextView.text = getString(amountInputError)
                }
            } else {
                // A cleared error restores the normal hint colour and empties the error line.
                amountInputLayout.setHintTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.borders
                    )
                )
                amountErrorTextView.text = ""
            }
        }
        // The button's state comes from the view model alone; this fragment never enables it
        // directly.
        viewModel.isNextStepAvailable.observe(viewLifecycleOwner) { isNextStepAvailable ->
            nextButton.isEnabled = isNextStepAvailable
        }
        // A bank account added from here comes back as the flow's refresh event: the methods'
        // instruments are loaded again, as the bank account list reloads on it.
        viewModel.sharedDataViewModel._bankAccountsNeedRefresh.observe(viewLifecycleOwner) { needRefresh ->
            if (needRefresh == true) viewModel.reloadMethodsAndLimits()
        }
        // likewise a card added from here
        viewModel.sharedDataViewModel._cardListNeedRefresh.observe(viewLifecycleOwner) {
            // Unlike the bank-account observer, this one reloads on every value it receives,
            // whatever that value is.
            viewModel.reloadMethodsAndLimits()
        }
        // The overlay and spinner are shown and hidden together while the withdrawal is being
        // processed.
        viewModel.withdrawIsProcessing.observe(viewLifecycleOwner) { isProcessing ->
            progressBarBg.visibility = if (isProcessing) View.VISIBLE else View.GONE
            progressBar.visibility = if (isProcessing) View.VISIBLE else View.GONE
        }
    }

    /**
     * viewModel is resolved here at the latest, so the lazy block above, with its back-stack
     * lookup, has run before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args.run {
            // Only a positive id is taken as a request to preselect; for any other value, account
            // selection is left to the shared model.
            if (accountId > 0L) {
                viewModel.sharedDataViewModel.selectAccountId(accountId)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fmt_withdraw, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Listeners are set on the freshly inflated views; they read the view model's current values
     * at tap time and not at setup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(toolbar)
        accountChangeView.setOnClickListener {
            // Opens the account picker showing balances; the choice comes back through the shared
            // model and arrives in the _selectedAccount observer.
            viewModel.navigate(
                directions = PaymentsFragmentDirections.actionGlobalAccountSelect(
                    AccountShowFunds.BALANCE
                )
            )
        }
        // Each edit first clears the error in beforeTextChanged, then onTextChanged may set a new
        // one, so the error observer sees null followed by the new error.
        amountEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                viewModel._amountInputError.value = null
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Empty or unparsable text counts as zero: "" and "." both give ZERO, while "12.5"
                // gives 12.5.
                val paymentAmount = charSequence.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO
                // Without loaded limits there is no validation, but the amount is still stored
                // below.
                viewModel.limits?.let { limits ->
                    if (paymentAmount < limits.min) {
                        viewModel._amountInputError.value = R.string.payments_deposit_error_limit_min
                    } else if (paymentAmount > limits.max) {
                        viewModel._amountInputError.value = R.string.payments_deposit_error_limit_max
                    } else {
                        (viewModel.accountInfoFlow.value?.marginFree
                            ?: viewModel._selectedAccount.value?.marginFree)?.let { accountFunds ->
                            val paymentFunds = if (limits.commission > BigDecimal.ZERO) {
                                paymentAmount.add(
                                    paymentAmount.divide(BigDecimal.valueOf(100))
                                        .multiply(limits.commission)
                                )
                            } else {
                                paymentAmount
                            }
                            // With funds of 505, the 507.5 from the example above gets the
                            // insufficient-funds error; if neither funds figure is known, this
                            // check is skipped.
                            if (paymentFunds > accountFunds) {
                                viewModel._amountInputError.value = R.string.payments_deposit_error_insufficient_funds
                            }
                        }
                    }
                }
                // LiveData notifies on every write, even an equal one, so the amount is stored
                // only when it has changed, and the paymentAmount observer is not re-run
                // needlessly.
                if (viewModel._paymentAmount.value != paymentAmount) {
                    viewModel._paymentAmount.value = paymentAmount
                }
            }

            override fun afterTextChanged(editable: Editable) = Unit
        })
        // Adds the spacing between chips once for each new view, separate from the adapters that
        // the observers replace.
        amountAdditionRecyclerView.addItemDecoration(
            MarginItemDecoration(
                resources.getDimensionPixelOffset(R.dimen.chip_item_margin_horizontal)
            )
        )
        instrumentChangeView.setOnClickListener {
            // Taps are ignored until a method is selected; the method decides whether the card
            // list or the bank-account list opens.
            viewModel._selectedMethod.value?.let { method ->
                val direction = when (method) {
                    WithdrawPaymentMethodModel.Method.BANK_CARD -> {
                        WithdrawFragmentDirections.actionWithdrawFragmentToCardSelectDialogFragment()
                    }

                    WithdrawPaymentMethodModel.Method.BANK_ACCOUNT -> {
                        WithdrawFragmentDirections.actionWithdrawFragmentToWithdrawBankAccountSelectDialogFragment()
                    }
                }
                viewModel.navigate(directions = direction)
            }
        }
        addInstrumentButton.setOnClickListener {
            // Opens the add-card or add-bank-account screen; what is added there comes back
            // through the shared model's refresh events observed above.
            viewModel._selectedMethod.value?.let { method ->
                val direction = when (method) {
                    WithdrawPaymentMethodModel.Method.BANK_CARD -> {
                        WithdrawFragmentDirections.actionWithdrawFragmentToAddNewCardFragment()
                    }

                    WithdrawPaymentMethodModel.Method.BANK_ACCOUNT -> {
                        WithdrawFragmentDirections.actionWithdrawFragmentToAddBankAccountFragment()
                    }
                }
                viewModel.navigate(directions = direction)
            }
        }
        methodChangeView.setOnClickListener {
            viewModel.navigate(
                directions = WithdrawFragmentDirections.actionWithdrawFragmentToWithdrawMethodSelectDialogFragment()
            )
        }
        // The view model performs the withdrawal; progress shows through withdrawIsProcessing.
        nextButton.setOnClickListener {
            viewModel.proceedWithdraw()
        }
    }

    private fun getCommissionString(
        paymentAmount: BigDecimal,
        currency: Currency?,
        commission: BigDecimal,
        commissionMinAmount: BigDecimal
    ): CharSequence {
        // compareTo ignores scale, so a commission of 0.00 also counts as none here.
        return if (commission.compareTo(BigDecimal.ZERO) == 0) {
            getString(R.string.payments_no_commission)
        } else {
            // The commission is a percentage of the amount, raised to at least the minimum: at 1.5
            // with a minimum of 30, an amount of 1000 gives 15 and shows 30, while 5000 gives 75.
            paymentAmount
                .divide(BigDecimal.valueOf(100))
                .multiply(commission)
                .max(commissionMinAmount)
                .formatAmount(currency)
        }
    }
}
