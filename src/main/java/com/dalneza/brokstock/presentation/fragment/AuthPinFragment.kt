/*
 * Runs a four-digit PIN entry screen. Digit keys append to the view model's entered-key string,
 * backspace trims it, and the fourth digit starts the PIN check. The view model's UI state redraws
 * the screen: Default shows the filled dots, the backspace and fingerprint icons and the
 * attempts-left text, while Loading disables the keys and shows a progress bar. An error event
 * marks the dots as errored and schedules a reset one second later. Arguments are applied in
 * onCreate, the view lists are filled in onViewCreated, and the observers added in
 * onActivityCreated index into those lists.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import com.dalneza.brokstock.utility.performErrorHapticFeedback
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.navArgs

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.base.BaseFragment
import com.dalneza.brokstock.presentation.viewmodel.AuthPinViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class AuthPinFragment : Hilt_AuthPinFragment() {
  override val viewModel: AuthPinViewModel by viewModels()
  private val args: AuthPinFragmentArgs by navArgs()
  /**
   * Holds the ten digit keys plus the backspace and fingerprint views, so the state observer
   * enables or disables all twelve together.
   */
  private var keyboardViews: List<View> = emptyList()
  /**
   * Four dots in entry order; dot i is selected once more than i keys have been entered.
   */
  private var pinDots: List<View> = emptyList()
  /**
   * Pending coroutine that clears the dots' error look; null when no reset is scheduled.
   */
  private var dotsErrorResetJob: Job? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    return inflater.inflate(R.layout.fmt_auth_pin, container, false)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Copies the navigation arguments into the view model before any state is observed.
    viewModel.targetScreen = args.targetScreen
    if (args.showSessionExpiredMsg) {
      viewModel.showMessage(R.string.msg_session_expired)
    }

    // When the base-URL change screen reports a change, reloads the override URL into live data,
    // which the observer at the end of onActivityCreated shows.
    setFragmentResultListener(
      "change_base_url_result",
    ) { _, bundle ->
      if (bundle.getBoolean("base_url_changed")) {
        viewModel._overrideBaseUrl.value = viewModel.debugInteractor.overrideBaseUrl
      }
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    val keyClickListener =
      View.OnClickListener {
        it.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        if (it is TextView) {
          val key = it.text.first()
          // A null value counts as no keys entered.
          val entered = viewModel._pinKeysEntered.value ?: ""
          // Presses after the fourth digit are ignored until backspace or a state change shortens
          // the string.
          if (entered.length < PIN_LENGTH) {
            // Example: entered "123" plus key '4' gives "1234", which reaches PIN_LENGTH and is
            // checked once.
            val pin = entered + key
            viewModel._pinKeysEntered.value = pin
            // The pin is checked as soon as its last digit is entered
            if (pin.length == PIN_LENGTH) {
              viewModel.checkPin(pin)
            }
          }
        }
      }
    keyboardViews =
      listOf(
        requireView().findViewById<TextView>(R.id.oneTextView).also {
          it.setOnClickListener(keyClickListener)
        },
        requireView().findViewById<TextView>(R.id.twoTextView).also {
          it.setOnClickListener(keyClickListener)
        },
        requireView().findViewById<TextView>(R.id.threeTextView).also {
          it.setOnClickListener(keyClickListener)
        },
        requireView().findViewById<TextView>(R.id.fourTextView).also {
          it.setOnClickListener(keyClickListener)
        },
        requireView().findViewById<TextView>(R.id.fiveTextView).also {
          it.setOnClickListener(keyClickListener)
        },
        requireView().findViewById<TextView>(R.id.sixTextView).also {
          it.setOnClickListener(keyClickListener)
        },
        requireView().findViewById<TextView>(R.id.sevenTextView).also {
          it.setOnClickListener(keyClickListener)
        },
        requireView().findViewById<TextView>(R.id.eightTextView).also {
          it.setOnClickListener(keyClickListener)
        },
        requireView().findViewById<TextView>(R.id.nineTextView).also {
          it.setOnClickListener(keyClickListener)
        },
        requireView().findViewById<TextView>(R.id.zeroTextView).also {
          it.setOnClickListener(keyClickListener)
        },
        requireView().findViewById<ImageView>(R.id.backspaceView).also {
          it.setOnClickListener {
            val entered = viewModel._pinKeysEntered.value
            // Removes only the last character, so "12" becomes "1"; a null or empty value is left
            // alone.
            if (!entered.isNullOrEmpty()) {
              viewModel._pinKeysEntered.value = entered.dropLast(1)
            }
          }
        },
        requireView().findViewById<ImageView>(R.id.fingerprintImageView).also {
          it.setOnClickListener {
            viewModel.fingerprintAuth(this)
          }
        },
      )
    pinDots =
      listOf(
        requireView().findViewById(R.id.dotView1),
        requireView().findViewById(R.id.dotView2),
        requireView().findViewById(R.id.dotView3),
        requireView().findViewById(R.id.dotView4),
      )
    // Starts every dot in the normal, non-error look; no reset job exists yet, so the cancel
    // inside does nothing.
    setDotsErrorState(false)

    requireView().findViewById<TextView>(R.id.forgotPinTextView).setOnClickListener {
      Timber.d("forgotPinClicked")
      viewModel.navigate(
        AuthPinFragmentDirections.actionAuthPinFragmentToSignupFragmentPasswordRecovery(),
      )
    }

    // Offers fingerprint authentication as soon as the views are set up; the icon's click listener
    // can start it again.
    viewModel.fingerprintAuth(this)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    with(viewModel) {
      registerViewModel(this, false)

      getUIState().observe(
        viewLifecycleOwner,
        Observer { state ->
          when (state) {
            is AuthPinViewModel.UIState.Default -> {
              val enteredKeyCount = state.enteredKeyCount
              val fingerprintActive = state.fingerprintAvailable
              // With a count of 2, dots 0 and 1 are selected and dots 2 and 3 are not.
              pinDots[0].isSelected = enteredKeyCount > 0
              pinDots[1].isSelected = enteredKeyCount > 1
              pinDots[2].isSelected = enteredKeyCount > 2
              pinDots[3].isSelected = enteredKeyCount > 3
              // A new digit clears a shown error early; setDotsErrorState also cancels the pending
              // reset job.
              if (enteredKeyCount > 0) {
                setDotsErrorState(false)
              }
              requireView().findViewById<ImageView>(R.id.backspaceView).visibility =
                if (enteredKeyCount > 0) {
                  View.VISIBLE
                } else {
                  View.INVISIBLE
                }
              requireView().findViewById<ImageView>(R.id.fingerprintImageView).visibility =
                if (enteredKeyCount == 0 && fingerprintActive == true) {
                  View.VISIBLE
                } else {
                  View.INVISIBLE
                }
              requireView().findViewById<TextView>(R.id.errorTextView).also { view ->
                state.numberAttemptsLeft?.let { number ->
                  view.visibility = View.VISIBLE
                  view.text =
                    requireContext().resources.getQuantityString(
                      R.plurals.fmt_auth_attempts_remain,
                      number,
                      number,
                    )
                } ?: run {
                  view.visibility = View.INVISIBLE
                }
              }

              // Undoes everything the Loading branch changed, so the keypad works again after a
              // check.
              keyboardViews.forEach { it.isEnabled = true }
              pinDots.forEach { it.visibility = View.VISIBLE }
              requireView().findViewById<ProgressBar>(R.id.pinCheckProgressBar).visibility =
                View.GONE
              requireView().findViewById<TextView>(R.id.forgotPinTextView).visibility =
                View.VISIBLE
              requireView().findViewById<TextView>(R.id.titleTextView).visibility = View.VISIBLE
            }

            is AuthPinViewModel.UIState.Loading -> {
              // While a check runs, the error look and text are hidden and no key can change the
              // entered string.
              setDotsErrorState(false)
              requireView().findViewById<TextView>(R.id.errorTextView).visibility =
                View.INVISIBLE
              keyboardViews.forEach { it.isEnabled = false }
              pinDots.forEach { it.visibility = View.INVISIBLE }
              requireView().findViewById<ProgressBar>(R.id.pinCheckProgressBar).visibility =
                View.VISIBLE
              requireView().findViewById<TextView>(R.id.forgotPinTextView).visibility =
                View.INVISIBLE
              requireView().findViewById<TextView>(R.id.titleTextView).visibility =
                View.INVISIBLE
            }
            else -> Unit
          }
        },
      )

      _errorEvent.observe(
        viewLifecycleOwner,
        Observer {
          // Each error event gives haptic feedback, marks the dots as errored and schedules their
          // reset after DOTS_ERROR_RESET_DELAY milliseconds.
          requireView().performErrorHapticFeedback()
          setDotsErrorState(true)
          // setDotsErrorState(true) has already cancelled any older reset job, so only this newest
          // one can clear the error.
          dotsErrorResetJob =
            viewLifecycleOwner.lifecycleScope.launch {
              delay(DOTS_ERROR_RESET_DELAY)
              // Waits until the view lifecycle is at least STARTED before touching the views.
              viewLifecycleOwner.whenStarted {
                // The field is cleared first, so the cancel inside setDotsErrorState does not
                // cancel this running coroutine.
                dotsErrorResetJob = null
                setDotsErrorState(isError = false)
              }
            }
        },
      )
      _overrideBaseUrl.observe(
        viewLifecycleOwner,
        Observer {
          requireView().findViewById<TextView>(R.id.baseUrlTextView).text = it
        },
      )
    }
  }

  /**
   * Uses the dots' activated flag as the error look. The pending reset is cancelled first, so an
   * older timer cannot undo a newer state.
   */
  fun setDotsErrorState(isError: Boolean) {
    dotsErrorResetJob?.cancel()
    pinDots.forEach { it.isActivated = isError }
  }

  private companion object {
    const val DOTS_ERROR_RESET_DELAY = 1000L
    /**
     * Must stay equal to the number of dot views, because the state observer indexes dots 0 to 3
     * directly.
     */
    const val PIN_LENGTH = 4
  }
}
