/*
 * Asks the user to confirm a leverage change before it takes effect. The requested leverage comes
 * from the navigation arguments and is stored in the view model when the fragment is created.
 * Tapping yes copies it into the shared account-settings view model and navigates to account
 * settings with the current account. Tapping no goes back. The view model is built lazily and
 * linked to a shared view model scoped to the account-settings graph, or to this dialog when that
 * graph cannot be found.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import com.dalneza.brokstock.utility.updateValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.viewmodel.AccountSettingsSharedViewModel
import com.dalneza.brokstock.presentation.viewmodel.LeverageChangeWarningViewModel
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class LeverageChangeWarningDialogFragment: Hilt_LeverageChangeWarningDialogFragment() {
    private val args by navArgs<LeverageChangeWarningDialogFragmentArgs>()

    override val viewModel: LeverageChangeWarningViewModel by lazy {
        viewModels<LeverageChangeWarningViewModel>().value.apply {
            // Attach the shared view model scoped to the account settings graph, or to this fragment if the graph is absent
            if (!isInitialized)
                try {
                    val graphId = R.id.nav_graph_account_settings
                    // getBackStackEntry runs only when the store producer is first invoked. It
                    // throws IllegalArgumentException when the graph is not on the back stack,
                    // which the catch below handles.
                    val navBackStackEntry by lazy {
                        NavHostFragment.findNavController(this@LeverageChangeWarningDialogFragment).getBackStackEntry(graphId)
                    }
                    this@LeverageChangeWarningDialogFragment.createViewModelLazy(
                        AccountSettingsSharedViewModel::class,
                        { navBackStackEntry.viewModelStore },
                        { this@LeverageChangeWarningDialogFragment.defaultViewModelProviderFactory ?: navBackStackEntry.defaultViewModelProviderFactory }
                    ).value.let { vm ->
                        sharedViewModel = vm
                    }
                } catch (e: IllegalArgumentException) {
                    Timber.e(e)
                    // In this fallback the shared model belongs to this dialog alone, so other
                    // screens do not see the leverage written to it.
                    this@LeverageChangeWarningDialogFragment.viewModels<AccountSettingsSharedViewModel>().value.let {
                        sharedViewModel = it
                    }
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // postValue sets the value later on the main thread, before the buttons can be tapped.
        viewModel._args.postValue(args.newLeverage)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fmt_leverage_change_warning, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<Button>(R.id.yesBtn).setOnClickListener {
            // A tap does nothing while no leverage is stored. With no account, the leverage is
            // still stored, but the dialog stays open.
            viewModel._args.value?.let { newLeverage ->
                viewModel.sharedDataViewModel._selectedLeverageLevel.updateValue(newLeverage)
                viewModel.sharedDataAccountModel.value?.let { account ->
                    viewModel.navigate(
                        LeverageChangeWarningDialogFragmentDirections.actionLeverageChangeWarningDialogFragmentToAccountSettingsFragment(account)
                    )
                }
            }
        }
        requireView().findViewById<Button>(R.id.noBtn).setOnClickListener {
            // Returns to the previous screen and leaves the selected leverage unchanged.
            viewModel.navigateUp()
        }
    }

}
