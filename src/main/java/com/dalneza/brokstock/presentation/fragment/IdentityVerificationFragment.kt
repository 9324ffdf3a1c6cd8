/*
 * Collects a document number for identity verification and hands it to the view model with
 * checkDocument, then shows the result. onCreate copies the navigation arguments into the view
 * model. onViewCreated wires the toolbar, the input and the Next button. onActivityCreated
 * registers observers that render the loading state, errors, the attempt limit and the expected
 * length. After an error, the message is hidden by whichever comes first: a delayed coroutine or
 * the user's next edit. Both paths share errorResetJob.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import com.dalneza.bcstrade.NavGraphDirections
import androidx.navigation.fragment.navArgs
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.viewmodel.IdentityVerificationViewModel
import com.dalneza.brokstock.utility.performErrorHapticFeedback
import com.dalneza.brokstock.utility.setupToolbar
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class IdentityVerificationFragment : Hilt_IdentityVerificationFragment() {

    override val viewModel by viewModels<IdentityVerificationViewModel>()

    private val args by navArgs<IdentityVerificationFragmentArgs>()

    /**
     * The pending auto-hide coroutine for the error message. A new error cancels and replaces it,
     * and it is set back to null when either the timer or the next edit hides the message.
     */
    private var errorResetJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These values are written before the observers in onActivityCreated are registered, so
        // each observer receives them once it becomes active.
        viewModel._phoneNumber.value = args.phoneNumber
        viewModel._smsCode.value = args.smsCode
        viewModel._customerId.value = args.customerId
        viewModel._documentLength.value = args.documentLength
        viewModel._documentMaxAttempts.value = args.documentMaxAttempts
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)

        // Sets the Next button for any text already in the field, because the text watcher added
        // in onViewCreated reacts only to later edits.
        requireView().findViewById<TextInputEditText>(R.id.documentEditText).text?.let { updateNextButtonEnabled(it) }

        with(viewModel) {
            // The filter drops insertions by returning an empty string. For a deletion the source
            // is empty, so it returns the deleted range itself: deleting characters 2 to 4 returns
            // dest.subSequence(2, 4), and the text stays the same. An empty filter array restores
            // normal editing when loading ends.
            _isLoading.observe(viewLifecycleOwner) { isLoading ->
                requireView().findViewById<View>(R.id.progressBarLayout).isVisible = isLoading
                // While loading, every edit is rejected by keeping the current text
                requireView().findViewById<TextInputEditText>(R.id.documentEditText).filters = if (isLoading) arrayOf(
                    InputFilter { source, start, end, dest, dstart, dend ->
                        if (end - start == 0) dest.subSequence(dstart, dend) else ""
                    }
                ) else emptyArray()
            }

            // A null attempts value shows the generic error text. Otherwise the plural form is
            // chosen by the count, so 2 gives the form for two attempts left.
            _documentErrorEvent.observe(viewLifecycleOwner) { attempts ->
                requireView().findViewById<TextInputEditText>(R.id.documentEditText).performErrorHapticFeedback()
                requireView().findViewById<TextView>(R.id.documentErrorTextView).text = attempts
                    ?.let {
                        requireContext().resources.getQuantityString(
                            R.plurals.fmt_identity_verification_attempts_left,
                            it,
                            it,
                        )
                    }
                    ?: requireContext().resources.getString(R.string.identity_verification_error)

                requireView().findViewById<TextView>(R.id.documentErrorTextView).isVisible = true
                // Cancelling the previous timer makes each new error restart the full countdown,
                // instead of an older timer hiding the new message early.
                errorResetJob?.cancel()
                errorResetJob = viewLifecycleOwner.lifecycleScope.launch {
                    delay(AUTO_ERROR_RESET_DURATION)
                    // Hiding waits until the view lifecycle is at least STARTED. isInvisible keeps
                    // the text view's space, so the layout does not shift.
                    viewLifecycleOwner.lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                        errorResetJob = null
                        requireView().findViewById<TextView>(R.id.documentErrorTextView).isInvisible = true
                    }
                }
                requireView().findViewById<TextInputEditText>(R.id.documentEditText).apply {
                    // Removing the watcher before adding it keeps only one registration after
                    // repeated errors, since it is removed only on the first edit.
                    removeTextChangedListener(errorResetTextWatcher)
                    addTextChangedListener(errorResetTextWatcher)
                }
            }

            // The same max-attempts count selects the plural form and fills in the number for both
            // the title and the description.
            _documentMaxAttempts.observe(viewLifecycleOwner) { maxAttempts ->
                requireView().findViewById<TextView>(R.id.maxAttemptsTextView).text = requireContext().resources.getQuantityString(
                    R.plurals.fmt_identity_verification_max_attempts,
                    maxAttempts,
                    maxAttempts,
                )
                requireView().findViewById<TextView>(R.id.maxAttemptsTextView).isVisible = true

                requireView().findViewById<TextView>(R.id.maxAttemptsDescriptionTextView).apply {
                    text = requireContext().resources.getQuantityString(
                        R.plurals.fmt_identity_verification_max_attempts_description,
                        maxAttempts,
                        maxAttempts,
                    )

                    isVisible = true
                }
            }

            // The expected length is shown here and also drives updateNextButtonEnabled, which
            // reads the same value.
            _documentLength.observe(viewLifecycleOwner) { length ->
                requireView().findViewById<TextView>(R.id.docLengthTextView).apply {
                    text = requireContext().resources.getQuantityString(
                        R.plurals.fmt_identity_verification_doc_length_description,
                        length,
                        length,
                    )

                    isVisible = true
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fmt_identity_verification, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar))

        // Returns true only for the support-chat item, which navigates to the chat with a null
        // argument. Other items are left unhandled.
        requireView().findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener {
            if (it.itemId == R.id.action_open_support_chat) {
                Timber.d("openSupportChatClicked")
                Timber.d("navigateToSupportChat")
                viewModel.navigate(NavGraphDirections.actionGlobalToLiveTexChatFragment(null))
                true
            } else false
        }

        // Done submits only while Next is enabled, and then returns false so the editor's default
        // Done handling still runs. Any other case returns true, which consumes the action without
        // submitting.
        requireView().findViewById<TextInputEditText>(R.id.documentEditText).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && requireView().findViewById<Button>(R.id.nextButton).isEnabled) {
                viewModel.checkDocument(requireView().findViewById<TextInputEditText>(R.id.documentEditText).text.toString())
                false
            } else {
                true
            }
        }

        // Re-checks the Next button after every edit.
        requireView().findViewById<TextInputEditText>(R.id.documentEditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    updateNextButtonEnabled(s)
                }
            }
        })
        // Same submission as the Done action, using the current text of the field.
        requireView().findViewById<Button>(R.id.nextButton).setOnClickListener {
            viewModel.checkDocument(requireView().findViewById<TextInputEditText>(R.id.documentEditText).text.toString())
        }
    }

    /**
     * One-shot watcher: the first change after an error unregisters it, cancels the pending timer
     * and hides the message right away.
     */
    private val errorResetTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            requireView().findViewById<TextInputEditText>(R.id.documentEditText).removeTextChangedListener(this)
            errorResetJob?.cancel()
            errorResetJob = null
            requireView().findViewById<TextView>(R.id.documentErrorTextView).isInvisible = true
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * A null expected length leaves the button always enabled. With length 10, inputs of 9 or 11
     * characters disable it and exactly 10 enables it.
     */
    private fun updateNextButtonEnabled(documentInput: CharSequence) {
        val length = viewModel._documentLength.value
        requireView().findViewById<Button>(R.id.nextButton).isEnabled = length == null || documentInput.length == length
    }

    companion object {

        /**
         * Milliseconds an error message stays visible when the user does not edit the field.
         */
        private const val AUTO_ERROR_RESET_DURATION = 1200L
    }
}
