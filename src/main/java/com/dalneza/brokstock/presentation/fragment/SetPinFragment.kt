/*
 * Runs a four-digit PIN setup screen in which the user enters a code, repeats it, and on a match
 * the view model's setPin is called. Key clicks write digits straight into the view model's
 * _pinInput, the first complete entry moves to _pinSaved, and a mismatched repeat clears the input
 * and fires _errorEvent. The screen is redrawn from the view model's UIState, which toggles the
 * dots, keyboard, progress bar and title. The view lists are filled in onViewCreated, which the
 * fragment lifecycle runs before onActivityCreated registers the observers that index them.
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
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.navArgs
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.viewmodel.SetPinViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class SetPinFragment: Hilt_SetPinFragment() {
    override val viewModel: SetPinViewModel by viewModels()

    /**
     * Supplies the phone number that onCreate copies into the view model.
     */
    private val args: SetPinFragmentArgs by navArgs()

    /**
     * Holds the pending error-reset coroutine so that setDotsErrorState can cancel it.
     */
    private var dotsErrorResetJob: Job? = null
    /**
     * Holds ten digit keys plus the backspace once the view exists, and they are enabled or
     * disabled together.
     */
    private var keyboardViews: List<View> = emptyList()
    /**
     * Holds the four dots in entry order, and the observer indexes them 0 to 3.
     */
    private var pinDots: List<View> = emptyList()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        this.registerViewModel(viewModel, false)

        viewModel.getUIState().observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is SetPinViewModel.UIState.CreatePin -> {
                    val enteredCount = uiState.enteredKeyCount

                    // Dot i is selected once more than i keys are entered, so a count of 2 selects
                    // dots 0 and 1.
                    pinDots[0].isSelected = enteredCount > 0
                    pinDots[1].isSelected = enteredCount > 1
                    pinDots[2].isSelected = enteredCount > 2
                    pinDots[3].isSelected = enteredCount > 3

                    // Only a new key press clears the error. At a count of 0 after a mismatch, the
                    // highlight stays until the reset job runs.
                    if (enteredCount > 0) {
                        setDotsErrorState(false)
                    }

                    // Uses INVISIBLE rather than GONE, so the backspace keeps its place in the
                    // layout.
                    requireView().findViewById<ImageView>(R.id.backspaceView).visibility =
                        if (enteredCount > 0) View.VISIBLE else View.INVISIBLE

                    keyboardViews.forEach { it.isEnabled = true }
                    pinDots.forEach { it.visibility = View.VISIBLE }
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.titleTextView).visibility = View.VISIBLE

                    requireView().findViewById<TextView>(R.id.titleTextView).setText(R.string.set_pin_create_code)
                }
                is SetPinViewModel.UIState.RepeatPin -> {
                    // Mirrors the CreatePin branch and differs only in the title.
                    val enteredCount = uiState.enteredKeyCount

                    pinDots[0].isSelected = enteredCount > 0
                    pinDots[1].isSelected = enteredCount > 1
                    pinDots[2].isSelected = enteredCount > 2
                    pinDots[3].isSelected = enteredCount > 3
                    if (enteredCount > 0) {
                        setDotsErrorState(false)
                    }

                    requireView().findViewById<ImageView>(R.id.backspaceView).visibility =
                        if (enteredCount > 0) View.VISIBLE else View.INVISIBLE

                    keyboardViews.forEach { it.isEnabled = true }
                    pinDots.forEach { it.visibility = View.VISIBLE }
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.titleTextView).visibility = View.VISIBLE

                    requireView().findViewById<TextView>(R.id.titleTextView).setText(R.string.set_pin_repeat_code)
                }
                is SetPinViewModel.UIState.Loading -> {
                    // Clearing the error here also cancels any pending reset job.
                    setDotsErrorState(false)

                    // Disabling keyboardViews also disables the backspace, which is appended to
                    // that list.
                    keyboardViews.forEach { it.isEnabled = false }
                    pinDots.forEach { it.visibility = View.INVISIBLE }
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.titleTextView).visibility = View.INVISIBLE
                }
            }
        }

        viewModel._errorEvent.observe(viewLifecycleOwner) {
            requireView().performErrorHapticFeedback()
            // Calling this first cancels any earlier reset job, so only the newest error schedules
            // a reset.
            setDotsErrorState(true)

            // Clear the error highlight after a second, once the view is at least started
            dotsErrorResetJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(1000L)
                // whenStarted suspends until the view is at least STARTED, so the reset waits
                // while the screen is in the background.
                viewLifecycleOwner.whenStarted {
                    // The reference is cleared before the call, so setDotsErrorState does not
                    // cancel the very coroutine that is running it.
                    dotsErrorResetJob = null
                    this@SetPinFragment.setDotsErrorState(false)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in onCreate, so the number is set before any view or observer exists.
        viewModel._phoneNumber.value = args.phoneNumber
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fmt_set_pin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // One listener serves every digit key and appends the first character of the tapped key's
        // text.
        val keyClickListener = View.OnClickListener { v ->
            v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)

            (v as? TextView)?.let { keyButton ->
                val symbol = keyButton.text.first()

                // A null value is treated as an empty entry.
                val input = (viewModel._pinInput.value ?: "")
                // Presses beyond four digits are ignored.
                if (input.length < 4) {
                    val newInput = input + symbol
                    viewModel._pinInput.value = newInput
                    if (newInput.length == 4) {
                        Timber.d("pinInputComplete")
                        // Stores the first complete entry as the saved code. Entering 1, 2, 3, 4
                        // sets _pinSaved to "1234" and clears the input for the repeat.
                        if(viewModel._pinSaved.value.isNullOrEmpty()) {
                            viewModel._pinSaved.value = newInput
                            viewModel._pinInput.value = ""
                        } else if (viewModel._pinSaved.value == newInput) {
                            Timber.d("setPin")
                            // The loading flag is set before setPin is called.
                            viewModel._isLoading.value = true
                            viewModel.setPin(newInput)
                        } else  {
                            // On a mismatch only the input is cleared and _pinSaved is kept, so
                            // the next attempt is compared against the same first code.
                            viewModel._pinInput.value = ""
                            viewModel._errorEvent.value = Unit
                        }
                    }
                }
            }
        }

        // The list order does not affect input, because each key supplies its own text.
        keyboardViews = listOf(
            requireView().findViewById<TextView>(R.id.oneTextView),
            requireView().findViewById<TextView>(R.id.twoTextView),
            requireView().findViewById<TextView>(R.id.threeTextView),
            requireView().findViewById<TextView>(R.id.fourTextView),
            requireView().findViewById<TextView>(R.id.fiveTextView),
            requireView().findViewById<TextView>(R.id.sixTextView),
            requireView().findViewById<TextView>(R.id.sevenTextView),
            requireView().findViewById<TextView>(R.id.eightTextView),
            requireView().findViewById<TextView>(R.id.nineTextView),
            requireView().findViewById<TextView>(R.id.zeroTextView),
        ).apply {
            forEach { it.setOnClickListener(keyClickListener) }
        }

        val backspaceView = requireView().findViewById<ImageView>(R.id.backspaceView).apply {
            setOnClickListener { v ->
                v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)

                val input = (viewModel._pinInput.value ?: "")
                if (input.isNotEmpty()) {
                    // Removes only the last digit, so "123" becomes "12".
                    val newInput = input.dropLast(1)
                    viewModel._pinInput.value = newInput
                }
            }
        }
        // The backspace is added here so that the Loading state disables it with the digit keys.
        keyboardViews += backspaceView

        pinDots = listOf(
            requireView().findViewById<ImageView>(R.id.dotView1),
            requireView().findViewById<ImageView>(R.id.dotView2),
            requireView().findViewById<ImageView>(R.id.dotView3),
            requireView().findViewById<ImageView>(R.id.dotView4),
        )

        // Starts with the error text hidden and the dots not activated.
        setDotsErrorState(false)
    }

    /**
     * Uses the views' activated state for errors, which is separate from the selected state that
     * marks entered digits, so a dot can show both. Any pending reset is cancelled first, so an
     * explicit call is not overridden later by an older timer.
     */
    fun setDotsErrorState(isError: Boolean) {
        dotsErrorResetJob?.cancel()

        pinDots.forEach {
            it.isActivated = isError
        }
        requireView().findViewById<TextView>(R.id.errorTextView)
            .visibility = if (isError) View.VISIBLE else View.INVISIBLE
    }
}
