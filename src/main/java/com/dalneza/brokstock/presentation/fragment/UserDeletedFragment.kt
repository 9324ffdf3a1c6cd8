/*
 * Shows the screen for a deleted user, with buttons to open the support chat or enter another
 * phone number, and a toolbar item to close the screen. Once the activity is created, the fragment
 * registers its view model and mirrors the view model's loading flag onto a progress overlay.
 * Clicks wired in onViewCreated pass control to the view model, either to navigate or to start
 * work.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.base.BaseFragment
import com.dalneza.brokstock.presentation.viewmodel.UserDeletedViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UserDeletedFragment : Hilt_UserDeletedFragment() {
    override val viewModel: UserDeletedViewModel by viewModels()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        registerViewModel(viewModel, false)

        viewModel.also { vM ->
            vM._isLoading.observe(viewLifecycleOwner) {
                // Only true shows the overlay; false and null both fall through to GONE.
                val visibility = when (it) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }

                // The background and the spinner always share one visibility value, so they appear
                // and disappear together.
                requireView().findViewById<View>(R.id.progressBarBg).visibility = visibility
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                    visibility
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fmt_user_deleted, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<Button>(R.id.contactSupportButton).setOnClickListener {
            viewModel.navigate(
                UserDeletedFragmentDirections.actionUserDeletedFragmentToLiveTexChatFragment()
            )
        }

        requireView().findViewById<Button>(R.id.enterAnotherPhoneButton).setOnClickListener {
            viewModel.also { vM ->
                vM._isLoading.value = true
                // Launched in viewModelScope, the work is tied to the view model rather than to
                // the view, so it keeps running if the view is destroyed first.
                vM.viewModelScope.launch {
                    vM.enterAnotherPhoneButtonClicked()
                }
            }
        }


        requireView().findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_close -> {
                    viewModel.navigateUp()
                    // Returning true marks the close item as handled; every other item returns
                    // false.
                    return@setOnMenuItemClickListener true
                }
                else -> false
            }
        }
    }
}
