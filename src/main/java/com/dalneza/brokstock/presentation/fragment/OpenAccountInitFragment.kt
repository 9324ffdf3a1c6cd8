/*
 * Redirects straight to one of the open-account screens, chosen by the ordinal of the openScreen
 * navigation argument, and shows its own layout in the meantime. During onCreate it posts exactly
 * one NavigationCommand.To to the view model's _navigationCommands LiveData. Each command carries
 * the chosen directions, the flag true and this fragment's own destination id.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.base.BaseFragment
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.viewmodel.OpenAccountInitViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The annotation makes Hilt generate the Hilt_OpenAccountInitFragment base class that this class
 * extends, which lets Hilt supply the view model.
 */
@AndroidEntryPoint
class OpenAccountInitFragment : Hilt_OpenAccountInitFragment() {

    /**
     * Scoped to this fragment, so it lives as long as the fragment and is shared by onCreate and
     * any observer of its navigation commands.
     */
    override val viewModel: OpenAccountInitViewModel by viewModels()
    /**
     * Read lazily from the fragment's arguments; only the ordinal of openScreen is used, so
     * reordering its enum constants changes which screen opens.
     */
    private val args: OpenAccountInitFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This fragment's own destination id, passed with every command next to the true flag.
        val id = R.id.openAccountInitFragment

        // The start destination depends on the position of the requested AccountScreen
        when (args.openScreen.ordinal) {
            1 -> {
                // postValue delivers the value later on the main thread, and LiveData keeps the
                // latest value, so an observer that starts after onCreate still receives it.
                viewModel._navigationCommands.postValue(
                    BaseViewModel.NavigationCommand.To(
                        OpenAccountInitFragmentDirections.actionInitToOpenAccountDocsFragment(),
                        true,
                        id
                    )
                )
            }
            4 -> {
                viewModel._navigationCommands.postValue(
                    BaseViewModel.NavigationCommand.To(
                        ResourceNavGraphDirections.actionGlobalToOpenAccountApplicantFormFragment(),
                        true,
                        id
                    )
                )
            }
            // Ordinals 5, 6 and 7 all lead to the same status screen.
            5 -> {
                viewModel._navigationCommands.postValue(
                    BaseViewModel.NavigationCommand.To(
                        ResourceNavGraphDirections.actionGlobalToOpenAccountStatusFragment(),
                        true,
                        id
                    )
                )
            }
            6 -> {
                viewModel._navigationCommands.postValue(
                    BaseViewModel.NavigationCommand.To(
                        ResourceNavGraphDirections.actionGlobalToOpenAccountStatusFragment(),
                        true,
                        id
                    )
                )
            }
            7 -> {
                viewModel._navigationCommands.postValue(
                    BaseViewModel.NavigationCommand.To(
                        ResourceNavGraphDirections.actionGlobalToOpenAccountStatusFragment(),
                        true,
                        id
                    )
                )
            }
            8 -> {
                viewModel._navigationCommands.postValue(
                    BaseViewModel.NavigationCommand.To(
                        ResourceNavGraphDirections.actionGlobalAccountAddressFragment(),
                        true,
                        id
                    )
                )
            }
            else -> {
                // Reached for ordinals 0, 2, 3 and anything above 8; it uses a raw action id
                // instead of generated directions.
                viewModel._navigationCommands.postValue(
                    BaseViewModel.NavigationCommand.To(
                        ActionOnlyNavDirections(R.id.action_init_to_openAccountInfoFragment),
                        true,
                        id
                    )
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fmt_open_account_init, container, false)
    }
}
