/*
 * Drives a screen that asks the user for either an email address or a phone number before a
 * verification code is sent. onViewCreated reads the identifier type from the fragment arguments
 * and uses it to pick the title and subtitle texts and to show only the matching input. It then
 * attaches a click listener to the send button, adds observers for the view model's verification,
 * config and error live data, and requests the config once its observer is registered. Text
 * watchers clear an input's error on each edit. For email they also enable the send button only
 * when the text matches an address pattern.
 */
package com.ixrevan.sns.presentation.screen.authVerification

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import com.dalneza.bcstrade.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ixrevan.sns.presentation.screen.base.SNSBaseFragment
import java.util.regex.Pattern

internal class SNSSendVerificationFragment : SNSBaseFragment<SNSEmailVerificationViewModel>() {

    /**
     * The view model is scoped to this fragment's own view model store and built by a factory that
     * receives the fragment, the service locator and the fragment arguments.
     */
    override val viewModel: SNSEmailVerificationViewModel by
        createViewModelLazy(SNSEmailVerificationViewModel::class, { viewModelStore }) {
            SNSEmailVerificationViewModelFactory(this, serviceLocator, arguments)
        }

    override fun getLayoutId(): Int = R.layout.sns_fragment_send_verification

    /**
     * These views are looked up from the current view on each access, so they return null before
     * the view exists or after it is destroyed.
     */
    val tlPhone: TextInputLayout?
        get() = view?.findViewById(R.id.sns_phone)

    val tlEmail: TextInputLayout?
        get() = view?.findViewById(R.id.sns_email)

    val etEmailId: TextInputEditText?
        get() = view?.findViewById(R.id.sns_email_id)

    val btSendVerificationCode: Button?
        get() = view?.findViewById<Button>(R.id.sns_send_verification_code)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.sns_powered)?.text = getTextResource(R.string.sns_general_poweredBy)

        // The argument must be present and of this enum type, since a missing value makes the
        // non-null cast throw.
        val identifierType = arguments?.get("ValidationIdentifier") as ValidationIdentifierType

        when (identifierType) {
            ValidationIdentifierType.EMAIL -> {
                view.findViewById<TextView>(R.id.sns_title)?.text = getTextResource(R.string.sns_confirmation_contact_email_title)
            }
            ValidationIdentifierType.PHONE -> {
                view.findViewById<TextView>(R.id.sns_title)?.text = getTextResource(R.string.sns_confirmation_contact_phone_title)
            }
            else -> {}
        }

        when (identifierType) {
            ValidationIdentifierType.EMAIL -> {
                view.findViewById<TextView>(R.id.sns_subtitle)?.text = getTextResource(R.string.sns_confirmation_contact_email_subtitle)
            }
            ValidationIdentifierType.PHONE -> {
                view.findViewById<TextView>(R.id.sns_subtitle)?.text = getTextResource(R.string.sns_confirmation_contact_phone_subtitle)
            }
            else -> {}
        }

        // UNKNOWN leaves the title and subtitle unchanged and hides both the phone and the email
        // input.
        tlPhone?.isVisible = identifierType == ValidationIdentifierType.PHONE
        view.findViewById<ImageView>(R.id.sns_icon)?.isVisible = identifierType == ValidationIdentifierType.PHONE
        tlEmail?.isVisible = identifierType == ValidationIdentifierType.EMAIL

        etEmailId?.hint = getStringResource(R.string.sns_confirmation_contact_email_placeholder)

        btSendVerificationCode?.text = getTextResource(R.string.sns_confirmation_contact_action_send)
        btSendVerificationCode?.setOnClickListener(SendVerificationClickListener(identifierType, this))

        viewModel.verificationResult.observe(viewLifecycleOwner, SendVerificationSuccessObserver(this))

        viewModel.configResult.observe(viewLifecycleOwner, CountriesLoadedObserver(this))
        // The config is requested only after configResult is being observed.
        viewModel.getConfig()

        viewModel.error.observe(viewLifecycleOwner, SendVerificationErrorObserver(this))

        // Remove error text on Input
        tlPhone?.editText?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                tlPhone?.error = null
                tlPhone?.isErrorEnabled = false
            }
        })
        tlEmail?.editText?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                tlEmail?.error = null
                tlEmail?.isErrorEnabled = false
                btSendVerificationCode?.isEnabled =
                    Pattern.compile("^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}\$", Pattern.CASE_INSENSITIVE)
                        .matcher(s.toString()).matches()
            }
        })
    }
}
