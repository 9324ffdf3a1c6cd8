/*
 * Shows a sign-out confirmation dialog whose yes button forwards to the view model's
 * confirmButtonClicked and whose no button calls navigateUp. The layout is inflated first, click
 * listeners are wired once the view exists, and the view model's uiState is then observed to swap
 * the buttons for a progress bar while in Processing.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.viewmodel.SignOutConfirmViewModel
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class SignOutConfirmDialogFragment : Hilt_SignOutConfirmDialogFragment() {

    override val viewModel: SignOutConfirmViewModel by viewModels()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so
        // requireView() inside the observer only runs while a view exists.
        viewModel.uiState.observe(viewLifecycleOwner, Observer {
            // Every state other than Processing shows both buttons and removes the progress bar.
            val isUiStateProcessing = it == SignOutConfirmViewModel.UiState.Processing

            requireView().findViewById<Button>(R.id.yesBtn).apply {
                // INVISIBLE keeps the buttons' space in the layout while hidden, whereas the
                // progress bar uses GONE when idle.
                visibility = if (isUiStateProcessing) View.INVISIBLE else View.VISIBLE
            }

            requireView().findViewById<Button>(R.id.noBtn).apply {
                visibility = if (isUiStateProcessing) View.INVISIBLE else View.VISIBLE
            }

            requireView().findViewById<ProgressBar>(R.id.processingRequestProgressBar).apply {
                visibility = if (isUiStateProcessing) View.VISIBLE else View.GONE
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fmt_sign_out_confirm_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Button>(R.id.yesBtn).apply {
            setOnClickListener {
                viewModel.confirmButtonClicked()
            }
        }

        view.findViewById<Button>(R.id.noBtn).apply {
            setOnClickListener {
                Timber.d("cancelButtonClicked")
                viewModel.navigateUp()
            }
        }
    }
}
