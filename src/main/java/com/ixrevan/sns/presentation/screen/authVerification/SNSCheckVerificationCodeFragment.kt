/*
 * Runs the screen where the user types a verification code sent to an email or phone. The code
 * request result arrives in the fragment arguments and is stored on the view model in onCreate.
 * The lazy `type` and the lazy resend timer both read it, so they must not be touched before
 * onCreate. onViewCreated fills the titles and pin field, sends a complete pin to the view model
 * and starts the resend countdown. It then restarts the countdown on each verification result and
 * shows or clears errors in the OTP layout.
 */
package com.ixrevan.sns.presentation.screen.authVerification

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.dalneza.bcstrade.R
import com.google.android.material.textfield.TextInputLayout
import com.ixrevan.sns.core.common.focusAndShowKeyboard
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCodeResponse
import com.ixrevan.sns.core.widget.pincode.SNSPinField
import com.ixrevan.sns.core.widget.pincode.SNSSquarePinField
import com.ixrevan.sns.presentation.screen.base.SNSBaseFragment
import java.util.concurrent.TimeUnit

internal class SNSCheckVerificationCodeFragment :
    SNSBaseFragment<SNSCheckVerificationCodeViewModel>() {

    companion object {

        /**
         * One tick per second, so the resend label updates once a second.
         */
        val COUNTDOWN_STEP_MILLIS = TimeUnit.SECONDS.toMillis(1)
    }

    val pinCode: SNSSquarePinField?
        get() = view?.findViewById(R.id.sns_pin_code)
    val otpView: TextInputLayout?
        get() = view?.findViewById(R.id.sns_otp_view)
    val tvResendVerificationCode: TextView?
        get() = view?.findViewById(R.id.sns_resend_verification_code)

    /**
     * Only the first three declared constants are candidates, matched against the lowercased
     * identifier type; a null or unmatched value gives UNKNOWN.
     */
    val type: ValidationIdentifierType by lazy {
        with(viewModel.codeResponse) {
            val type = identifierType?.lowercase()
            ValidationIdentifierType.values().take(3)
                .firstOrNull { it.type == type } ?: ValidationIdentifierType.UNKNOWN
        }
    }

    private val viewModelDelegate = viewModels<SNSCheckVerificationCodeViewModel>(
        factoryProducer = { SNSCheckCodeViewModelFactory(this, serviceLocator, arguments) }
    )


    override val viewModel: SNSCheckVerificationCodeViewModel by viewModelDelegate

    override fun getLayoutId(): Int = R.layout.sns_fragment_check_verification_code

    /**
     * Created on first access and kept for the fragment's lifetime, so a recreated view reuses the
     * same timer object.
     */
    private val resendTimerDelegate = lazy {
        // With timeToResendInSec null the countdown lasts 60 s, i.e. 60000 ms; a tick at 61000 ms
        // left shows as 1:01.
        ResendCountDownTimer(
            fragment = this,
            millisInFuture = TimeUnit.SECONDS.toMillis(viewModel.codeResponse.timeToResendInSec ?: 60),
            countDownInterval = COUNTDOWN_STEP_MILLIS
        )
    }

    val resendTimer: ResendCountDownTimer
        get() = resendTimerDelegate.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before `type` or the timer are read, since both derive from this value; a
        // missing argument or another type throws here.
        viewModel.codeResponse =
            requireArguments().get("RESULT") as RequestCodeResponse
    }

    override fun onDestroyView() {
        // Checking isInitialized avoids building a timer, and reading codeResponse, just to cancel
        // it.
        if (resendTimerDelegate.isInitialized()) {
            resendTimerDelegate.value.cancel()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(view) {
            // A null code length returns from onViewCreated at once, so no titles, listeners,
            // timer or observers are set up.
            pinCode?.numberOfFields =
                viewModel.codeResponse.verificationCodeLength ?: return
            findViewById<TextView>(R.id.sns_powered)?.text =
                getTextResource(R.string.sns_general_poweredBy)
        }

        when (type) {
            ValidationIdentifierType.EMAIL -> {
                with(view) {
                    findViewById<TextView>(R.id.sns_title)?.text =
                        getTextResource(R.string.sns_confirmation_code_email_title)
                }
            }
            else -> Unit
        }
        when (type) {
            ValidationIdentifierType.PHONE -> {
                with(view) {
                    findViewById<TextView>(R.id.sns_title)?.text =
                        getTextResource(R.string.sns_confirmation_code_phone_title)
                }
            }
            else -> Unit
        }
        // The placeholder is the type's own string in braces, replaced by the identifier, or by an
        // empty string when it is null.
        when (type) {
            ValidationIdentifierType.EMAIL -> {
                with(view) {
                    findViewById<TextView>(R.id.sns_subtitle)
                        ?.text = getTextResource(R.string.sns_confirmation_code_email_subtitle)
                        .toString()
                        .replace("{${type.type}}", viewModel.codeResponse.identifier.orEmpty())
                }
            }
            else -> Unit
        }
        when (type) {
            ValidationIdentifierType.PHONE -> {
                with(view) {
                    findViewById<TextView>(R.id.sns_subtitle)
                        ?.text = getTextResource(R.string.sns_confirmation_code_phone_subtitle)
                        .toString()
                        .replace("{${type.type}}", viewModel.codeResponse.identifier.orEmpty())
                }
            }
            else -> Unit
        }

        tvResendVerificationCode?.text =
            getTextResource(R.string.sns_confirmation_code_action_resend)
        // Each complete pin sends a check using the request id, or an empty id when it is null.
        pinCode?.setOnTextCompleteListener(object : SNSPinField.OnTextCompleteListener {
            override fun onTextComplete(verificationCode: String): Boolean {
                viewModel.checkCode(
                    viewModel.codeResponse.id.orEmpty(),
                    verificationCode
                )
                return false
            }
        })
        pinCode?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit clears the error shown under the field.
                otpView?.error = null
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        tvResendVerificationCode?.setOnClickListener(ResendCodeClickListener(this))
        // Start the timer
        resendTimerDelegate.value.start()

        pinCode?.focusAndShowKeyboard()

        // Cancelling before start stops the running ticks, so the countdown begins again from its
        // full length on each result.
        viewModel.verificationResult.observe(viewLifecycleOwner) {
            resendTimerDelegate.value.cancel()
            resendTimerDelegate.value.start()
        }
        viewModel.checkCodeResult.observe(viewLifecycleOwner) {
            otpView?.error = null
        }
        viewModel.error.observe(viewLifecycleOwner) {
            // A null error clears the message.
            otpView?.error = it?.toString()
        }
    }
}
