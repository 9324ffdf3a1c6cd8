/*
 * Drives a screen where the user types a new password twice, starting from a phone number taken
 * from the navigation arguments and kept in the view model. Watchers on both fields enable the
 * next button once each holds enough characters, and the next button or the keyboard's done action
 * passes both strings to viewModel.setPassword. The fragment then observes view-model live data
 * for loading, per-field error events and visibility toggles, and responds by blocking edits,
 * showing error labels or switching masking. A shown error hides after ERROR_TIMEOUT or at the
 * next edit, whichever comes first, through the shared errorResetJob and errorResetTextWatcher.
 */
package com.dalneza.brokstock.presentation.fragment

import com.dalneza.bcstrade.NavGraphDirections
import com.dalneza.brokstock.utility.performErrorHapticFeedback
import com.dalneza.brokstock.utility.setupToolbar
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.navArgs
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.viewmodel.SetPasswordViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_set_password.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class SetPasswordFragment :
        Hilt_SetPasswordFragment() {
    override val viewModel: SetPasswordViewModel by viewModels()
    private val args: SetPasswordFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fmt_set_password, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stored in onCreate so the skip button can read it later; if it is null, the skip button
        // does nothing.
        viewModel._phoneNumber.value = args.phoneNumber
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(toolbar)
        this.toolbar.navigationIcon = null

        this.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_open_support_chat -> {
                    Timber.d("openSupportChatClicked")
                    Timber.d("navigateToSupportChat")
                    viewModel.navigate(NavGraphDirections.actionGlobalToLiveTexChatFragment(null))
                    true
                }
                else -> false
            }
        }


        with(passwordConfirmEditText) {
            // Returning false after submitting leaves the done action to its default handling,
            // while returning true consumes it, so pressing done with the button disabled has no
            // effect.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE && nextButton.isEnabled) {
                    viewModel.setPassword(passwordEditText.text.toString(), passwordConfirmEditText.text.toString())
                    return@setOnEditorActionListener false
                }

                return@setOnEditorActionListener true
            }
        }

        passwordEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Each watcher reads the other field's current text, so an edit in either field
                // re-evaluates the button.
                s ?: return
                passwordConfirmEditText.text?.let { confirmInput ->
                    updateNextButtonEnabled(s, confirmInput)
                }
            }
        })

        passwordConfirmEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s ?: return
                passwordEditText.text?.let { passwordInput ->
                    updateNextButtonEnabled(passwordInput, s)
                }
            }
        })

        passwordVisibilityImageView.setOnClickListener {
            // Comparing with false treats null as visible, so the toggle goes null to false, false
            // to true, and true to false; from a null start the first tap changes nothing on
            // screen.
            viewModel._isPasswordVisible.value = viewModel._isPasswordVisible.value == false
        }

        passwordConfirmVisibilityImageView.setOnClickListener {
            viewModel._isPasswordConfirmVisible.value = viewModel._isPasswordConfirmVisible.value == false
        }

        nextButton.setOnClickListener {
            viewModel.setPassword(passwordEditText.text.toString(), passwordConfirmEditText.text.toString())
        }

        skipButton.setOnClickListener {
            Timber.d("skipClicked")
            viewModel._phoneNumber.value?.let { phoneNumber ->
                viewModel.navigate(
                    SetPasswordFragmentDirections.ActionSetPasswordFragmentToSetPinFragment(phoneNumber, null)
                )
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(this.viewModel, false)

        // Sets the button once for whatever text the fields already hold, because the watchers
        // only react to later changes.
        passwordEditText.text?.let { passwordEditText ->
            passwordConfirmEditText.text?.let { passwordConfirm ->
                updateNextButtonEnabled(passwordEditText, passwordConfirm)
            }
        }

        viewModel._isLoading.observe(viewLifecycleOwner) { isLoading ->
            progressBarLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
            // while loading, edits are rejected by keeping the current text
            val inputFilters = if (isLoading) {
                // A deletion has an empty source range, so the replaced slice of dest is returned
                // and kept; for example, deleting the character at dstart 3, dend 4 returns
                // dest[3,4] and the text stays the same. An insertion returns an empty string, so
                // nothing is added.
                arrayOf(InputFilter { _, start, end, dest, dstart, dend ->
                    return@InputFilter if (end - start == 0) dest.subSequence(dstart, dend) else ""
                })
            } else emptyArray()

            // The empty array clears the filter again once loading ends.
            passwordEditText.filters = inputFilters
            passwordConfirmEditText.filters = inputFilters
        }

        viewModel._passwordErrorEvent.observe(viewLifecycleOwner) {
            passwordEditText.performErrorHapticFeedback()
            passwordErrorTextView.visibility = View.VISIBLE
            startErrorResetJob()
            // The timer and the edit watcher both hide both labels, so whichever fires first
            // clears the error.
            setupErrorResetOnPasswordChanged()
            passwordEditText.requestFocus()
        }

        viewModel._passwordConfirmErrorEvent.observe(viewLifecycleOwner) {
            passwordConfirmEditText.performErrorHapticFeedback()
            passwordConfirmErrorTextView.visibility = View.VISIBLE
            startErrorResetJob()
            setupErrorResetOnPasswordChanged()
            passwordConfirmEditText.requestFocus()
        }

        viewModel._isPasswordVisible.observe(viewLifecycleOwner) {
            passwordEditText.transformationMethod = if (it) HideReturnsTransformationMethod.getInstance()
            else PasswordTransformationMethod.getInstance()

            // Puts the cursor after the last character once the masking has switched.
            passwordEditText.text?.let { text -> passwordEditText.setSelection(text.length) }
        }

        viewModel._isPasswordConfirmVisible.observe(viewLifecycleOwner) {
            passwordConfirmEditText.transformationMethod = if (it) HideReturnsTransformationMethod.getInstance()
            else PasswordTransformationMethod.getInstance()

            passwordConfirmEditText.text?.let { text -> passwordConfirmEditText.setSelection(text.length) }
        }
    }

    fun updateNextButtonEnabled(passwordInput: CharSequence, passwordConfirm: CharSequence) {
        // Only length is checked here; for example, 8 and 7 characters leave the button disabled.
        // Whether the two fields match is left to setPassword.
        nextButton.isEnabled = passwordInput.length >= LENGTH_MIN && passwordConfirm.length >= LENGTH_MIN
    }
    //hide error when password input changed

    var errorResetJob: Job? = null

    /**
     * Removing before adding keeps at most one registration per field, even when several error
     * events arrive in a row.
     */
    private fun setupErrorResetOnPasswordChanged() {
        passwordEditText.removeTextChangedListener(errorResetTextWatcher)
        passwordEditText.addTextChangedListener(errorResetTextWatcher)
        passwordConfirmEditText.removeTextChangedListener(errorResetTextWatcher)
        passwordConfirmEditText.addTextChangedListener(errorResetTextWatcher)
    }

    private fun startErrorResetJob() {
        errorResetJob?.cancel()
        // The job is tied to the view lifecycle, so it is cancelled when the view is destroyed,
        // and whenStarted holds the hiding step until the view is at least started.
        errorResetJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(ERROR_TIMEOUT)
            viewLifecycleOwner.whenStarted {
                // The reference is cleared first so a finished job is not cancelled later by the
                // edit watcher.
                errorResetJob = null
                hidePasswordErrors()
            }
        }
    }
    private fun hidePasswordErrors() {
        passwordErrorTextView.visibility = View.INVISIBLE
        passwordConfirmErrorTextView.visibility = View.INVISIBLE
    }

    private val errorResetTextWatcher = object : TextWatcher {
        // Works in beforeTextChanged so the labels hide as soon as an edit begins, and it removes
        // itself so it fires only once per shown error.
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            passwordEditText.removeTextChangedListener(this)
            passwordConfirmEditText.removeTextChangedListener(this)
            errorResetJob?.cancel()
            errorResetJob = null
            hidePasswordErrors()

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    companion object {
        const val LENGTH_MIN = 8
        /**
         * Milliseconds, since the value is passed to delay.
         */
        const val ERROR_TIMEOUT = 1200L
    }
}
