/*
 * Runs the screen where the user confirms a login by an SMS code, either typed into the pin field
 * or read automatically from an incoming SMS through the Google SMS Retriever API. onCreate seeds
 * the view model with the phone number and the resend deadline from the navigation arguments.
 * onActivityCreated then observes the view model to drive the loading lock, the error display,
 * field resets and a once-per-second resend countdown. Both input paths end in
 * viewModel.checkCode. The SMS receiver is registered in onStart and unregistered in onStop, so
 * auto-fill only happens while the screen is started.
 */
package com.dalneza.brokstock.presentation.fragment

import com.dalneza.brokstock.utility.performErrorHapticFeedback
import com.dalneza.brokstock.utility.setupToolbar
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.navArgs

import com.dalneza.bcstrade.NavGraphDirections
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.interactor.AuthInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.viewmodel.CheckSmsCodeViewModel
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task

import dagger.hilt.android.AndroidEntryPoint

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fmt_check_sms_code.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class CheckSmsCodeFragment :
    Hilt_CheckSmsCodeFragment() {

    override val viewModel by viewModels<CheckSmsCodeViewModel>()
    private val args by navArgs<CheckSmsCodeFragmentArgs>()

    /**
     * Holds the pending job that clears the error state 1200 ms after a code error. The text
     * watcher or a newer error cancels it and sets it to null, so at most one reset is pending.
     */
    private var errorResetJob: Job? = null

    /**
     * Holds the countdown job for the resend button. Each new resend time cancels and replaces it.
     */
    private var updateResendButtonJob: Job? = null

    /**
     * Created on the first onStart and reused for every register and unregister pair that follows.
     */
    private var smsCodeReceiver: BroadcastReceiver? = null

    /**
     * Attached only after a code error. On the user's first keystroke it cancels the delayed
     * reset, clears the error styling and empties the field, so the new code starts from blank.
     */
    private val errorResetTextWatcher = object : TextWatcher {

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            // Removing itself first limits it to one firing. It also stops the text = null below
            // from calling back into this method.
            codePinEntryEditText.removeTextChangedListener(this)

            errorResetJob?.cancel()
            errorResetJob = null

            codePinEntryEditText.setError(false)
            codeErrorTextView.isVisible = false
            codePinEntryEditText.text = null

        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fmt_check_sms_code, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        registerViewModel(viewModel, false)

        viewModel._isLoading.observe(viewLifecycleOwner, { isLoading ->
            progressBarLayout.isVisible = isLoading
            val codeInputEnabled = !isLoading
            // When input is enabled, the length filter caps it at 4 characters, the same length
            // the pin listener takes.
            if (codeInputEnabled) {
                codePinEntryEditText.filters = arrayOf(
                    InputFilter.LengthFilter(4)
                )
            } else {
                // Keeps the current text and rejects any new input while loading
                codePinEntryEditText.filters = arrayOf(
                    InputFilter { source, start, end, dest, dstart, dend ->
                        if (end - start == 0) dest.subSequence(dstart, dend)
                        else ""
                    }
                )
            }
        })

        viewModel._phoneNumber.observe(viewLifecycleOwner, { phoneNumber ->
            descriptionTextView.text =
                requireContext().getString(R.string.fmt_check_sms_code_sent_to, phoneNumber)
        })

        // whenStarted holds the delayed clear until the view is at least STARTED, so a stopped
        // view is not changed. If the user types before the 1200 ms pass, the watcher cancels this
        // job.
        viewModel._codeErrorEvent.observe(viewLifecycleOwner, {
            codePinEntryEditText.performErrorHapticFeedback()

            codePinEntryEditText.setError(true)
            codeErrorTextView.isVisible = true

            errorResetJob?.cancel()
            errorResetJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(1200)
                viewLifecycleOwner.whenStarted {
                    errorResetJob = null

                    codePinEntryEditText.text = null
                    codePinEntryEditText.setError(false)
                    codeErrorTextView.isVisible = false
                }
            }

            // Armed after the error is shown, so the next keystroke clears the error at once
            // instead of waiting for the delay.
            codePinEntryEditText.addTextChangedListener(errorResetTextWatcher)

        })

        viewModel._resetCodeEvent.observe(viewLifecycleOwner, {
            codePinEntryEditText.text = null
        })

        // resendTime is an epoch-millisecond deadline, because it is compared with
        // System.currentTimeMillis.
        viewModel._resendTime.observe(viewLifecycleOwner, { resendTime ->
            updateResendButtonJob?.cancel()
            updateResendButtonJob = null

            // These local functions read this emission's resendTime, so a later emission gets its
            // own pair.
            fun btnEnabled(): Boolean = System.currentTimeMillis() >= resendTime

            fun updateBtnState() {
                val leftTime = if (!btnEnabled()) {
                    // With 4500 ms left, toSeconds gives 4 and the label shows 4. With 300 ms
                    // left, toSeconds gives 0, which is raised to 1, so the label never shows 0
                    // while the button is still disabled.
                    TimeUnit.MILLISECONDS.toSeconds(resendTime - System.currentTimeMillis()).coerceAtLeast(1L)
                } else 0L

                resendCodeButton.text = when {
                    leftTime > 0 -> requireContext().getString(R.string.fmt_check_sms_code_repeat_btn, leftTime.toString())
                    else -> requireContext().getString(R.string.check_sms_code_repeat_btn)
                }
                resendCodeButton.isEnabled = btnEnabled()
            }

            // Sets the label and enabled state at once, before the first tick of the loop.
            updateBtnState()

            if (!btnEnabled()) {
                // Ticks once a second until the deadline passes. It skips label updates while the
                // view is below STARTED but keeps looping.
                updateResendButtonJob = viewLifecycleOwner.lifecycleScope.launch {
                    while (!btnEnabled()) {
                        if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            updateBtnState()
                        }
                        delay(TimeUnit.SECONDS.toMillis(1))
                    }
                    updateResendButtonJob = null
                    // Runs a final update once the view is started, so the button ends up enabled
                    // with the plain label.
                    viewLifecycleOwner.whenStarted {
                        updateBtnState()
                    }
                }
            }


        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These values are set before onActivityCreated adds its observers, so the first
        // observation already sees them. If the request happened at time T and the delay is D, the
        // resend button becomes enabled at T + D.
        viewModel._phoneNumber.value = args.phoneNumber
        viewModel._resendTime.value = args.requestTimestamp + AuthInteractor.SEND_SMS_REQUEST_DELAY
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Starts the retriever on every onStart. Its success or failure is only logged and does
        // not change the flow.
        val smsRetrieverClient: SmsRetrieverClient = SmsRetriever.getClient(requireContext())
        val task: Task<Void> = smsRetrieverClient.startSmsRetriever()
        task.addOnSuccessListener {
            Timber.d("sms code receiver - successfully started retriever, expecting broadcast intent")
        }.addOnFailureListener {
            Timber.d("sms code receiver - failed to start retriever")
        }

        val smsCodeIntentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        if (smsCodeReceiver == null) {
            smsCodeReceiver = SMSCodeBroadcastReceiver()
        }
        // Because SmsRetriever.SEND_PERMISSION is passed, only senders holding that permission can
        // deliver this broadcast.
        requireContext().registerReceiver(
            smsCodeReceiver,
            smsCodeIntentFilter,
            SmsRetriever.SEND_PERMISSION,
            null
        )
    }

    override fun onStop() {
        super.onStop()

        smsCodeReceiver?.let {
            requireContext().unregisterReceiver(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(toolbar)
        toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_open_support_chat -> {
                    Timber.d("openSupportChatClicked")
                    Timber.d("navigateToSupportChat")
                    viewModel.navigate(NavGraphDirections.actionGlobalToLiveTexChatFragment(null))
                    true
                }
                else -> false
            }
        }

        // Only the first 4 characters are sent, even if the sequence is longer.
        codePinEntryEditText.setOnPinEnteredListener { sequence ->
            val code = sequence.toString().take(4)
            Timber.d("codeEntered")
            viewModel.analyticsManager.logEvent(AnalyticsManager.EventName.SMS_CODE_ENTER_FINISHED)
            viewModel.checkCode(code)
        }
        resendCodeButton.setOnClickListener {
            viewModel.resendClicked()
        }
    }

    /**
     * Declared as an inner class so it can reach the fragment's viewModel.
     */
    private inner class SMSCodeBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            Timber.d("sms code receive message")
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                if (extras != null) {
                    val status = extras.get(SmsRetriever.EXTRA_STATUS) as Status

                    // Status codes other than SUCCESS and TIMEOUT are ignored.
                    when (status.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            // A missing message ends onReceive early, without calling checkCode.
                            val message: String = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?
                                ?: run {
                                    Timber.d("sms code receiver - empty message")
                                    return
                                }

                            Timber.d("smsBroadcastReceived")
                            // The code is the last word of the first line of the message
                            val code = message.lines().getOrNull(0)
                                ?.substringAfterLast(" ", "")
                                ?.takeIf { it.isNotEmpty() }
                            // For a first line "Your code is 1234" the code is "1234". A first
                            // line with no space, or one ending in a space, gives an empty string,
                            // which is dropped. Unlike typed input, this code is not cut to 4
                            // characters.
                            if (code != null) {
                                viewModel.checkCode(code)
                            }
                        }
                        CommonStatusCodes.TIMEOUT -> {
                            Timber.d("sms code receiver - timeout")
                        }
                    }
                }
            }
        }
    }
}
