/*
 * Shows a suspended-user notice as a bottom sheet and sends each exit path handled here to the
 * view model's support-chat navigation. The layout is inflated in onCreateView and onViewCreated
 * wires the main button. onCreateDialog adds a sheet callback once the dialog is shown, and
 * onCancel covers cancellation such as back press or an outside tap. The button, the sheet
 * reaching its hidden state and cancellation all call navigateToSupportChat.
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
import com.dalneza.brokstock.presentation.viewmodel.UserSuspendedViewModel
import com.dalneza.bcstrade.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_user_suspended_dialog.*
import timber.log.Timber

@AndroidEntryPoint
class UserSuspendedDialogFragment : Hilt_UserSuspendedDialogFragment() {


    /**
     * Scoped to this fragment by viewModels(); it overrides the property the base class declares.
     */
    override val viewModel: UserSuspendedViewModel by viewModels()

    //region Lifecycle
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fmt_user_suspended_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // mainBtn is looked up through synthetic view access on the inflated layout, so it
        // resolves only after onCreateView has returned the view.
        mainBtn.setOnClickListener {
            Timber.d("onMainButtonClicked")
            viewModel.navigateToSupportChat()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState)).apply {
            // The Material container view is looked up in the show listener, after the dialog's
            // content is in place. The cast on the next line throws if the dialog is not a
            // BottomSheetDialog.
            setOnShowListener { dialogInterface ->
                val bottomSheetDialog = dialogInterface as BottomSheetDialog
                val parentLayout =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val behaviour = BottomSheetBehavior.from(parentLayout)
                // setBottomSheetCallback replaces any callback already set on this behaviour.
                behaviour.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // The hidden state is reached when the sheet is dragged fully down, and it
                        // is treated the same as cancelling.
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            Timber.d("onDialogClosed")
                            viewModel.navigateToSupportChat()
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            }
        }
    }

    /**
     * Runs when the dialog is cancelled, for example by back press or a touch outside the sheet.
     */
    override fun onCancel(dialog: DialogInterface) {
        Timber.d("onDialogClosed")
        viewModel.navigateToSupportChat()
    }
    //endregion

}
