/*
 * Inflates a fixed layout and wires its one button to log the click through Timber. The button
 * then leaves navigation to the support chat to the view model, which the viewModels delegate
 * scopes to this fragment.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.viewmodel.IdentityVerifyAttemptsExceedViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_identity_verify_attempts_exceed_dialog.*
import timber.log.Timber

/**
 * Shown when no identity-verification attempts are left; its button opens the support chat.
 */
@AndroidEntryPoint
class IdentityVerifyAttemptsExceedDialogFragment :
    Hilt_IdentityVerifyAttemptsExceedDialogFragment() {

    override val viewModel by viewModels<IdentityVerifyAttemptsExceedViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fmt_identity_verify_attempts_exceed_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The synthetic accessor mainBtn finds the button in the created view, so the listener is
        // attached here, after onCreateView has returned the layout.
        mainBtn.setOnClickListener {
            Timber.d("onMainButtonClicked")
            viewModel.navigateToSupportChat()
        }
    }
}
