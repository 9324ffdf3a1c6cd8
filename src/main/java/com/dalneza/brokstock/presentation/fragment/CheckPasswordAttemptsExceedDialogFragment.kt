/*
 * Shows a bottom-sheet dialog about exceeded password attempts and routes the user on to identity
 * verification. In onCreate it copies the navigation arguments into the view model's mutable
 * fields, so they are set before any user action. Cancelling, swiping the sheet to hidden and
 * tapping the main button each call viewModel.navigateToIdentityVerification().
 */
package com.dalneza.brokstock.presentation.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.dalneza.brokstock.presentation.viewmodel.CheckPasswordAttemptsExceedViewModel
import com.dalneza.bcstrade.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_check_password_attempts_exceed_dialog.*
import timber.log.Timber

@AndroidEntryPoint
class CheckPasswordAttemptsExceedDialogFragment :
    Hilt_CheckPasswordAttemptsExceedDialogFragment() {

    /**
     * Created lazily on first access and scoped to this fragment; it overrides the view model
     * property declared by the base class.
     */
    override val viewModel by viewModels<CheckPasswordAttemptsExceedViewModel>()
    private val args by navArgs<CheckPasswordAttemptsExceedDialogFragmentArgs>()

    override fun onCancel(dialog: DialogInterface) {
        Timber.d("onDialogClosed")
        viewModel.navigateToIdentityVerification()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs again after the fragment is recreated, so the view model's fields always match
        // the navigation arguments before the dialog can be dismissed.
        viewModel._phoneNumber.value = args.phoneNumber
        viewModel._smsCode.value = args.smsCode
        viewModel._customerId.value = args.customerId
        viewModel._documentLength.value = args.documentLength
        viewModel._documentMaxAttempts.value = args.documentMaxAttempts
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // The sheet's container view exists only once the dialog is shown, so its behavior is
            // looked up here; both casts throw if the dialog is not a BottomSheetDialog or the
            // container is not a FrameLayout.
            setOnShowListener { dialogInterface ->
                val bottomSheet = (dialogInterface as BottomSheetDialog)
                    .findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                BottomSheetBehavior.from(bottomSheet)
                    .setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            // Swiping the sheet away counts as closing the dialog
                            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                Timber.d("onDialogClosed")
                                viewModel.navigateToIdentityVerification()
                            }
                        }

                        // Slide progress is ignored; only the settled hidden state triggers
                        // navigation.
                        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                    })
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fmt_check_password_attempts_exceed_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tapping the main button leads to the same destination as dismissing the dialog.
        mainBtn.setOnClickListener {
            Timber.d("onMainButtonClicked")
            viewModel.navigateToIdentityVerification()
        }
    }
}
