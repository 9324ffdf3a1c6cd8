/*
 * Runs the phone-number step of signup: it reads each edit of the number field, asks
 * SignupViewModel to parse and validate it, and shows loading, error, button and toolbar state
 * from the view model's LiveData. onCreate sets up the view model from the navigation arguments
 * and builds the formatting watcher. onViewCreated wires the listeners, prefills the field and
 * opens the keyboard. onActivityCreated then observes the view model. The loading observer is the
 * only code that attaches or detaches formattingTextWatcher, so number formatting is active only
 * while not loading.
 */
package com.dalneza.brokstock.presentation.fragment

import com.dalneza.bcstrade.NavGraphDirections
import com.dalneza.brokstock.utility.updateValue
import com.dalneza.brokstock.utility.hideKeyboard
import com.dalneza.brokstock.utility.setupToolbar
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.viewmodel.SignupViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_signup.*
import timber.log.Timber

@AndroidEntryPoint
class SignupFragment :
    Hilt_SignupFragment() {
    override val viewModel by viewModels<SignupViewModel>()
    private val args by navArgs<SignupFragmentArgs>()

    private var formattingTextWatcher: TextWatcher? = null
    /**
     * Lives on the fragment rather than the view, so the keyboard is shown only on the first
     * onViewCreated of this fragment instance, not after each view recreation.
     */
    private var softInputWasShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(viewModel) {
            _backButtonHidden.value = args.backButtonHidden
            // Without password recovery both overrides are null, and the observers below then
            // leave the layout's own title and description in place.
            _overrideDescriptionResId.updateValue(
                if (args.isPasswordRecovery) R.string.signup_recover_description else null
            )
            _overrideTitleResId.updateValue(
                if (args.isPasswordRecovery) R.string.signup_recover_title else null
            )
        }
        // When another screen reports base_url_changed as true, the debug override URL is copied
        // into _overrideBaseUrl, which the observer at the end writes to baseUrlTextView.
        setFragmentResultListener("change_base_url_result") { _, result ->
            if (result.getBoolean("base_url_changed")) {
                with(viewModel) { _overrideBaseUrl.value = debugInteractor.overrideBaseUrl }
            }
        }

        // defaultPhoneCountry is read only once, here. With a value, formatting follows that
        // country code; otherwise the no-argument watcher follows the device locale.
        formattingTextWatcher = viewModel.defaultPhoneCountry.value?.let { defaultPhoneCode ->
            PhoneNumberFormattingTextWatcher(
                defaultPhoneCode
            )
        } ?: PhoneNumberFormattingTextWatcher()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fmt_signup, container, false)

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(toolbar = toolbar) {
            phoneNumberEditText.hideKeyboard()
        }

        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_open_support_chat -> {
                    with(viewModel) {
                        // The chat is opened with a null argument, and returning true marks the
                        // menu click as handled.
                        Timber.d("openSupportChatClicked"); Timber.d("navigateToSupportChat"); navigate(
                            NavGraphDirections.actionGlobalToLiveTexChatFragment(
                                null
                            )
                        )
                    }
                    true
                }

                else -> false
            }
        }

        sendCodeButton.setOnClickListener { viewModel.sendCodeClicked() }

        // Done with an enabled button sends the code and returns false, so the keyboard's default
        // Done handling still runs. Every other action returns true and is consumed with no
        // effect.
        phoneNumberEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && sendCodeButton.isEnabled) {
                viewModel.sendCodeClicked()
                false
            } else true
        }

        phoneNumberEditText.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Runs on every change, including programmatic setText, so the prefilled prefix is
            // also parsed and validated.
            override fun afterTextChanged(editable: Editable?) {
                editable?.toString().orEmpty().also { inputText ->
                    Timber.d("phoneNumberInput : $inputText")

                    // For South Africa, input without a leading 0 or + is made international, e.g.
                    // "27821234567" becomes "+27821234567". A number such as "0821234567" is left
                    // as is and parsed against region "za".
                    val phoneNumber = if (viewModel.isDefaultCountrySouthAfrica) {
                        viewModel.tryParsePhoneNumber(
                            if (!inputText.startsWith("0") && !inputText.startsWith("+")) "+$inputText" else inputText,
                            "za"
                        )
                    } else {
                        viewModel.tryParsePhoneNumber(
                            inputText,
                            null
                        )
                    }.also { Timber.d("numberParsed : $it") }.also { viewModel._phoneNumber.value = it }

                    // Exactly one of phoneNumber and rawNumber is non-null. When parsing fails,
                    // only the digits are kept, e.g. "+27 82" gives "2782", and empty input gives
                    // "".
                    val rawNumber = if (phoneNumber == null) inputText.filter(Char::isDigit) else null
                    viewModel._rawNumber.value = rawNumber

                    viewModel.validate(
                        phoneNumber = phoneNumber,
                        rawPhoneNumber = rawNumber
                    )
                }
            }
        })

        // Prefills only an empty field, so restored text is kept. The cursor is put after the
        // prefix so typing continues from it.
        phoneNumberEditText.text.takeIf { it.isNullOrEmpty() }
            ?.let {
                viewModel.defaultPhonePrefix.value?.let {
                    phoneNumberEditText.setText(it)
                    Selection.setSelection(
                        phoneNumberEditText.text, it.length
                    )
                }
            }

        if (!softInputWasShown) {
            (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(phoneNumberEditText, InputMethodManager.SHOW_IMPLICIT)
            softInputWasShown = true
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)

        with(viewModel) {
            // While loading, the formatter is detached and the filter keeps the text fixed. A
            // deletion of range 3..4 returns dest 3..4, which puts the character back. When
            // loading ends, the filters are cleared and the watcher is attached again.
            _isLoading.observe(viewLifecycleOwner) { isLoading ->
                progressBarLayout.setVisibility(if (isLoading) View.VISIBLE else View.GONE)
                phoneNumberEditText.filters =
                    if (!isLoading) {
                        phoneNumberEditText.addTextChangedListener(formattingTextWatcher)
                        arrayOf()
                    } else {
                        phoneNumberEditText.removeTextChangedListener(formattingTextWatcher)
                        // Rejects every insertion and deletion while loading
                        arrayOf(InputFilter { _, start, end, dest, dstart, dend ->
                            if (end - start == 0) dest.subSequence(dstart, dend) else ""
                        })
                    }
            }
            _inputError.observe(viewLifecycleOwner) { descriptionId ->
                if (descriptionId == null) {
                    phoneNumberErrorTextView.apply {
                        visibility = View.GONE
                        text = ""
                    }
                } else {
                    phoneNumberErrorTextView.apply {
                        text = this@SignupFragment.resources.getString(descriptionId)
                        visibility = View.VISIBLE
                    }
                }
            }
            _sendCodeEnabled.observe(viewLifecycleOwner) { enabled ->
                sendCodeButton.isEnabled = enabled
            }
            _backButtonHidden.observe(viewLifecycleOwner) { backButtonHidden ->
                toolbar.apply {
                    // Only removes the icon; a later false does not restore it.
                    if (backButtonHidden) navigationIcon = null
                }
            }
            _overrideTitleResId.observe(viewLifecycleOwner){
                // A null id keeps the current toolbar title.
                it?.let {
                    toolbar.title =  getString(it)
                }
            }
            _overrideDescriptionResId.observe(viewLifecycleOwner){
                // A null id keeps the current description text.
                it?.let {
                    descriptionTextView.text =  getString(it)
                }
            }

            _overrideBaseUrl.observe(viewLifecycleOwner){
                baseUrlTextView.text = it
            }
        }
    }

    /**
     * Only calls super. formattingTextWatcher and softInputWasShown outlive the view and are
     * reused when it is created again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
