/*
 * Drives a password-check screen. onCreate copies the navigation arguments into the view model's
 * state, and onViewCreated wires the toolbar, the visibility toggle, the forgot-password link, the
 * Next button and the keyboard Done action to view model calls. onActivityCreated then observes
 * loading, password-error and visibility state so the view follows the view model. A password
 * error stays visible until the next edit, which a one-shot text watcher detects.
 */
package com.dalneza.brokstock.presentation.fragment

import com.dalneza.bcstrade.NavGraphDirections
import com.dalneza.brokstock.utility.setupToolbar
import android.os.Bundle
import com.dalneza.brokstock.utility.performErrorHapticFeedback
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
import androidx.navigation.fragment.navArgs
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.viewmodel.CheckPasswordViewModel
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_check_password.*
import timber.log.Timber

@AndroidEntryPoint
class CheckPasswordFragment : Hilt_CheckPasswordFragment() {
    override val viewModel: CheckPasswordViewModel by viewModels()

    private val args: CheckPasswordFragmentArgs by navArgs()

    /**
     * Unregisters itself on the first edit after an error and hides the error, so it fires once
     * per error; the error observer attaches it again for each new non-null error.
     */
    private val errorResetTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            passwordEditText.removeTextChangedListener(this)
            showCodeError(null)
        }

        override fun afterTextChanged(s: Editable?) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fmt_check_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(toolbar)
        toolbar.setOnMenuItemClickListener {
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

        passwordVisibilityImageView.setOnClickListener {
            // A missing value switches to hidden, not visible
            with(viewModel) { _isPasswordVisible.value = _isPasswordVisible.value == false }
        }
        forgotPasswordTextView.setOnClickListener {
            Timber.d("forgotPasswordClicked")
            with(viewModel) {
                // Proceeds only when all five values seeded in onCreate are non-null; if any is
                // missing, the click does nothing beyond logging.
                if (_smsCode.value != null && _customerId.value != null && _phoneNumber.value != null
                    && _documentLength.value != null && _documentMaxAttempts.value != null
                ) {
                    forgotPasswordClicked(
                        _smsCode.value!!,
                        _customerId.value!!,
                        _phoneNumber.value!!,
                        _documentLength.value!!,
                        _documentMaxAttempts.value!!
                    )
                }
            }
        }

        // Returning true marks the action as handled. That swallows non-Done actions and a Done
        // while the button is disabled. After submitting, false lets the platform's default Done
        // handling still run.
        passwordEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && nextButton.isEnabled) {
                with(passwordEditText.text.toString()) { viewModel.checkPassword(this) }
                false
            } else true
        }
        // The same submission as the Done action, but it is reached only through the button
        // itself.
        nextButton.setOnClickListener {
            with(passwordEditText.text.toString()) { viewModel.checkPassword(this) }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)
        with(viewModel) {
            // The filter array is replaced on every emission, so when loading ends the empty array
            // removes the blocking filter and any other filter on the field.
            _isLoading.observe(
                viewLifecycleOwner,
                {
                    progressBarLayout.visibility = if (it) View.VISIBLE else View.GONE
                    // While loading, input is blocked: insertions are dropped, deletions are reverted
                    passwordEditText.filters = if (!it) emptyArray() else
                        arrayOf(InputFilter { _, sourceStart, sourceEnd, dest, destStart, destEnd ->
                            if ((sourceEnd - sourceStart) == 0) dest.subSequence(destStart, destEnd) else ""
                        })
                }
            )
            // A non-null value is the number of attempts left and a null value hides the error.
            // Each non-null value also triggers haptic feedback and arms the reset watcher.
            _passwordErrorEvent.observe(
                viewLifecycleOwner,
                {
                    showCodeError(it)
                    if (it != null) {
                        (passwordEditText as TextInputEditText).performErrorHapticFeedback()
                        passwordEditText.addTextChangedListener(errorResetTextWatcher)
                    }
                }
            )
            _isPasswordVisible.observe(
                viewLifecycleOwner,
                {
                    // HideReturnsTransformationMethod shows the text plainly, while
                    // PasswordTransformationMethod masks it.
                    passwordEditText.transformationMethod = if (it)
                        HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()

                    // Places the cursor after the last character after the transformation changes,
                    // e.g. at index 6 for six typed characters.
                    passwordEditText.text?.length?.let {
                        passwordEditText.setSelection(it)
                    }
                }
            )
        }
    }

    /**
     * The count both selects the plural form for the current locale and fills the format argument,
     * so 2 yields that locale's form with 2 inserted.
     */
    private fun showCodeError(attemptsLeft: Int?) {
        passwordErrorTextView.visibility = if (attemptsLeft != null) {
            passwordErrorTextView.text = requireContext().resources.getQuantityString(
                R.plurals.fmt_check_password_attempts_left,
                attemptsLeft,
                attemptsLeft
            )
            View.VISIBLE
        } else View.GONE
    }

    /**
     * Seeds the view model from navigation arguments before any view exists, so the
     * forgot-password guard finds them set. This runs again on recreation and overwrites those
     * values with the arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewModel) {
            _phoneNumber.value = args.phoneNumber
            _smsCode.value = args.smsCode
            _customerId.value = args.customerId
            _documentLength.value = args.documentLength
            _documentMaxAttempts.value = args.documentMaxAttempts
        }
    }
}
