/*
 * Shows and edits one account's trading settings: hedging, margin trading, execution type and
 * leverage. onCreate puts the navigation argument into the shared view model, and
 * onActivityCreated starts the settings load and attaches the observers. Those observers show only
 * the setting groups whose value is non-null, set the switches and labels, and record each
 * starting value in both view models. Switch changes are written back into view model LiveData.
 * Selector taps navigate to dialogs, whose picks come back through the sharedDataSelected LiveData
 * to relabel the rows, and hasSettingsChanged gates the save button.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.AccountExecutionType
import com.dalneza.brokstock.presentation.base.BaseFragment
import com.dalneza.brokstock.presentation.viewmodel.AccountSettingsSharedViewModel
import com.dalneza.brokstock.presentation.viewmodel.AccountSettingsViewModel
import com.dalneza.brokstock.utility.formatAmount
import com.dalneza.brokstock.utility.setupToolbar
import com.dalneza.brokstock.utility.updateValue
import com.facebook.shimmer.ShimmerFrameLayout
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class AccountSettingsFragment :
    Hilt_AccountSettingsFragment() {

    private val args: AccountSettingsFragmentArgs by navArgs()

    // The shared view model is scoped to the nav graph; if the graph is not on the back stack,
    // it falls back to a fragment-scoped instance.
    override val viewModel: AccountSettingsViewModel by lazy {
        // The shared view model is attached only when isInitialized() reports false. A
        // fragment-scoped view model kept across fragment re-creation therefore keeps the shared
        // instance it already has, even though this lazy block runs again in the new fragment.
        val flowViewModel by viewModels<AccountSettingsViewModel>()
        if (!flowViewModel.isInitialized()) {
            try {
                // navGraphViewModels is itself lazy. The back stack lookup happens on first access
                // at the setSharedViewModel call, and that lookup throws the
                // IllegalArgumentException caught below, so the access must stay inside this try.
                val sharedViewModel by navGraphViewModels<AccountSettingsSharedViewModel>(
                    R.id.nav_graph_account_settings
                ) {
                    // Reuses this fragment's default factory, so the shared view model is built
                    // the same way as the fragment-scoped one.
                    defaultViewModelProviderFactory
                }
                flowViewModel.setSharedViewModel(sharedViewModel)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                val sharedViewModel by viewModels<AccountSettingsSharedViewModel>()
                flowViewModel.setSharedViewModel(sharedViewModel)
            }
        }
        flowViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the account is in the shared view model before onActivityCreated
        // starts loading and observing.
        viewModel.sharedDataViewModel.accountSettingsFragmentArgs.value =
            args.accountModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fmt_account_settings, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar))
        requireView().findViewById<RadioButton>(R.id.selectedRadioButton).isVisible = false
        // Only the start (left) padding gets the content margin; top, end and bottom padding are
        // set to 0.
        val sideMarginPx = resources.getDimensionPixelSize(R.dimen.content_margin_horizontal)
        requireView().findViewById<TextView>(R.id.nameTextView).setPadding(
            sideMarginPx,
            0,
            0,
            0
        )
        requireView().findViewById<TextView>(R.id.balanceTextView).setPadding(
            sideMarginPx,
            0,
            0,
            0
        )
        requireView().findViewById<View>(R.id.accountCollapsedHeaderView).background =
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_account_settings_header
            )
        // Navigation goes through the view model rather than a direct NavController call.
        requireView().findViewById<TextView>(R.id.leverageSelectorTextView).setOnClickListener {
            viewModel.navigate(AccountSettingsFragmentDirections.actionAccountSettingsFragmentToAccountSettingsLeverageSelectDialogFragment())
        }
        requireView().findViewById<View>(R.id.executionTypeView).setOnClickListener {
            viewModel.navigate(AccountSettingsFragmentDirections.actionAccountSettingsFragmentToAccountExecutionTypeDialogFragment())
        }
        requireView().findViewById<Button>(R.id.saveChangesBtn).setOnClickListener {
            viewModel.onSaveChangesClicked()
        }
        requireView().findViewById<ImageView>(R.id.leverageTooltipImageView).setOnClickListener {
            viewModel.onTooltipClicked(R.string.tooltip_leverage)
        }
        requireView().findViewById<ImageView>(R.id.hedgeTooltipImageView).setOnClickListener {
            viewModel.onTooltipClicked(R.string.tooltip_hedge)
        }
        requireView().findViewById<ImageView>(R.id.marginTradingTooltipImageView)
            .setOnClickListener {
                viewModel.onTooltipClicked(R.string.tooltip_margin_trading)
            }
        // This listener also fires when the _accountSettings observer sets isChecked, so the
        // loaded value reaches _isHedgeSwitchChecked as well as user taps.
        requireView().findViewById<SwitchCompat>(R.id.hedgeSwitch)
            .setOnCheckedChangeListener { _, isChecked ->
                viewModel._isHedgeSwitchChecked.value = isChecked
            }
        requireView().findViewById<SwitchCompat>(R.id.marginTradingSwitch)
            .setOnCheckedChangeListener { _, isChecked ->
                if (isChecked && viewModel._initMarginSwitch.value == false) {
                    viewModel.navigate(AccountSettingsFragmentDirections.actionAccountSettingsToMarginTradingWarningDialog())
                }
                viewModel._isMarginSwitchChecked.value = isChecked
            }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)
        // Loading starts before the observers below are attached, but LiveData hands each new
        // observer its latest value, so a quick result is not lost.
        viewModel.getAccountSettingsData()
        viewModel.fragmentArgs.observe(viewLifecycleOwner) { account ->
            requireView().findViewById<TextView>(R.id.nameTextView).text =
                requireContext().getString(
                    R.string.fmt_account_settings_account_name_type,
                    account.name,
                    account.type
                )
            requireView().findViewById<TextView>(R.id.balanceTextView).text =
                account.balance.formatAmount(currency = account.currency)
        }
        viewModel.getSettingsUiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                // Error and Default are treated alike here; both only hide the shimmer.
                AccountSettingsViewModel.GetAccountSettingsUiState.Loading -> showShimmer(true)
                AccountSettingsViewModel.GetAccountSettingsUiState.Error,
                AccountSettingsViewModel.GetAccountSettingsUiState.Default -> showShimmer(false)
            }
        }
        viewModel._accountSettings.observe(viewLifecycleOwner) { settings ->
            val isHedge = settings.isHedge
            val isMargin = settings.isMargin
            val executionType = settings.executionType
            val leverage = settings.leverage
            // A null setting hides its whole group, so the account only shows the settings the
            // loaded data actually contains.
            requireView().findViewById<Group>(R.id.hedgeGroup).isVisible = isHedge != null
            requireView().findViewById<Group>(R.id.marginTradingGroup).isVisible = isMargin != null
            requireView().findViewById<Group>(R.id.executionTypeGroup).isVisible = executionType != null
            requireView().findViewById<Group>(R.id.leverageGroup).isVisible = leverage != null

            // The starting value is stored before isChecked is set, because the switch listeners
            // read those values and fire during that assignment.
            isHedge?.let { isHedgeValue ->
                viewModel._initHedgeSwitch.value = isHedgeValue
                requireView().findViewById<SwitchCompat>(R.id.hedgeSwitch).isChecked =
                    isHedgeValue
            }
            isMargin?.let { isMarginValue ->
                viewModel._initMarginSwitch.value = isMarginValue
                requireView().findViewById<SwitchCompat>(R.id.marginTradingSwitch).isChecked =
                    isMarginValue
            }
            // currentIndex indexes the AccountExecutionType enum, not a list inside executionType.
            // Any index outside the enum range, such as -1 or values().size, falls back to the
            // first enum entry.
            executionType?.let { defaultListValuesWithIndex ->
                val orderExecutionType =
                    AccountExecutionType.values()[defaultListValuesWithIndex
                        .run {
                            if (currentIndex in 0 until AccountExecutionType.values().size) {
                                currentIndex
                            } else {
                                0
                            }
                        }]
                // Only the text resource of the returned pair is used; the second element is
                // ignored.
                val (textRes, _) = AccountExecutionTypeDialogFragment.getAccountExecutionTypeTypeResId(
                    orderExecutionType
                )
                requireView().findViewById<TextView>(R.id.executionTypeTextView).text =
                    requireContext().getString(textRes)
                // The starting execution type is written to the shared view model and to this view
                // model, so a later pick can be compared against the loaded value.
                viewModel.sharedDataViewModel._initExecutionType
                    .updateValue(orderExecutionType)
                viewModel._initExecutionType.value = orderExecutionType
            }
            leverage?.let { defaultListValuesWithIndex ->
                val index = defaultListValuesWithIndex
                    .run {
                        // Unlike execution type, leverage is resolved against its own values list.
                        // An out-of-range currentIndex, for example 4 with three values, falls
                        // back to index 0.
                        if (currentIndex in 0 until values.size) {
                            currentIndex
                        } else {
                            0
                        }
                    }
                val value = defaultListValuesWithIndex.values[index]
                requireView().findViewById<TextView>(R.id.leverageSelectorTextView).text =
                    getString(R.string.fmt_open_account_params_leverage, value.toString())
                // As with execution type, the loaded leverage is stored in both view models as the
                // baseline for change detection.
                viewModel.sharedDataViewModel._initLeverageLevel
                    .updateValue(value)
                viewModel._initSelectedLeverageLevel.value = value
            }
        }
        // Picks made outside this fragment arrive here and overwrite the label set from the loaded
        // settings.
        viewModel.sharedDataSelectedExecutionType.observe(viewLifecycleOwner) { orderExecutionType ->
            val (textRes, _) = AccountExecutionTypeDialogFragment.getAccountExecutionTypeTypeResId(
                orderExecutionType
            )
            requireView().findViewById<TextView>(R.id.executionTypeTextView).text =
                getString(textRes)
        }
        // A null pick is ignored, so the label keeps the loaded leverage text.
        viewModel.sharedDataSelectedLeverageLevel.observe(viewLifecycleOwner) { value ->
            if (value != null) {
                requireView().findViewById<TextView>(R.id.leverageSelectorTextView).text =
                    getString(R.string.fmt_open_account_params_leverage, value.toString())
            }
        }
        // The button is enabled only when the view model reports a difference from the loaded
        // values.
        viewModel.hasSettingsChanged.observe(viewLifecycleOwner) { hasSettingsChanged ->
            requireView().findViewById<Button>(R.id.saveChangesBtn).isEnabled =
                hasSettingsChanged
        }
        // Only the save request's progress view is driven here; Error and Default both hide it.
        viewModel.updateSettingsUiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                AccountSettingsViewModel.UpdateAccountSettingsUiState.Loading ->
                    requireView().findViewById<View>(R.id.progressBarView).isVisible = true
                AccountSettingsViewModel.UpdateAccountSettingsUiState.Error,
                AccountSettingsViewModel.UpdateAccountSettingsUiState.Default ->
                    requireView().findViewById<View>(R.id.progressBarView).isVisible = false
            }
        }
    }

    /**
     * The shimmer always follows the flag, but the groups are touched only while no settings are
     * loaded. Once data exists, the _accountSettings observer alone decides their visibility.
     */
    private fun showShimmer(isVisible: Boolean) {
        requireView().findViewById<ShimmerFrameLayout>(R.id.accountSettingsShimmer).isVisible =
            isVisible
        if (viewModel._accountSettings.value == null) {
            // isInvisible keeps each group's layout space while hidden. Passing false makes the
            // groups visible again when loading ends.
            requireView().findViewById<Group>(R.id.hedgeGroup).isInvisible = isVisible
            requireView().findViewById<Group>(R.id.marginTradingGroup).isInvisible = isVisible
            requireView().findViewById<Group>(R.id.executionTypeGroup).isInvisible = isVisible
            requireView().findViewById<Group>(R.id.leverageGroup).isInvisible = isVisible
        }
    }
}
