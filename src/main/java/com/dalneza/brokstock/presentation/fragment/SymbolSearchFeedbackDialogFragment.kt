/*
 * Shows a bottom-sheet dialog where the user types feedback and sends it through
 * SymbolSearchFeedbackViewModel. Pressing send raises the view model's loading flag and then
 * starts sendFeedback in the view model's coroutine scope. The same flag, observed once the
 * activity is created, swaps the send button for a progress bar. Cancel hands navigation back to
 * the view model.
 */
package com.dalneza.brokstock.presentation.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.viewmodel.SymbolSearchFeedbackViewModel
import com.dalneza.brokstock.utility.showKeyboardOnDialogWindowFocus
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_search_feedback_dialog.*
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SymbolSearchFeedbackDialogFragment : Hilt_SymbolSearchFeedbackDialogFragment() {
    override val viewModel: SymbolSearchFeedbackViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fmt_search_feedback_dialog, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style passed to the inherited onCreateDialogInner builds the bottom sheet to work
        // with an on-screen keyboard.
        return onCreateDialogInner(R.style.BottomSheetDialogFragmentWithKeyboard)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        sendButton.setOnClickListener {
            val feedbackContent = feedbackEditText.text.toString()

            // The flag is set before the coroutine starts, so the progress bar replaces the button
            // at once and the hidden button stops taking further taps.
            viewModel._isLoading.value = true

            // Using viewModelScope ties the send to the view model's lifetime rather than the
            // view's, so recreating the view does not cancel it.
            viewModel.viewModelScope.launch {
                viewModel.sendFeedback(feedbackContent)
            }
        }
        cancelButton.setOnClickListener {
            viewModel.navigateUp()
        }
        with(feedbackEditText) {
            // The keyboard is requested when the dialog window gains focus, so the user can type
            // straight away.
            viewTreeObserver.addOnWindowFocusChangeListener(
                this.showKeyboardOnDialogWindowFocus()
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel._isLoading.observe(viewLifecycleOwner, {
            if (it) {
                progressBar.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not jump
                // while the progress bar shows.
                sendButton.visibility = View.INVISIBLE
            } else {
                progressBar.visibility = View.GONE
                sendButton.visibility = View.VISIBLE
            }
        })
    }
}
