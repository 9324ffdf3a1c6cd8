/*
 * Collects a new payment card's number, expiry and holder name. Each field's text watcher
 * reformats what the user types, moves the cursor and pushes the cleaned values into
 * AddCardViewModel's live data. Observers set in onActivityCreated show the loading overlay,
 * enable the next button and show per-field errors. The view model is created lazily and linked
 * once to a PaymentsSharedViewModel. That shared model is scoped to the nav graph's back stack
 * entry when one exists, and to this fragment otherwise.
 */
package com.dalneza.brokstock.presentation.fragment

import com.dalneza.brokstock.utility.setSelectionSafely
import com.dalneza.brokstock.utility.setupToolbar
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.viewmodel.AddCardViewModel
import com.dalneza.brokstock.presentation.viewmodel.PaymentsSharedViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import kotlin.math.min

/**
 * The abstract viewModel of the Hilt-generated base is backed by viewModelDelegate, so the base
 * class and this fragment use the same AddCardViewModel.
 */
@AndroidEntryPoint
class AddNewCardFragment : Hilt_AddNewCardFragment<AddCardViewModel>() {

    // The card view model shares data with the nav host graph's payments view model, or with a fragment-scoped one
    // when that graph is not on the back stack.
    private val viewModelDelegate: Lazy<AddCardViewModel> = lazy {
        val vm by viewModels<AddCardViewModel>()
        // The link to the shared model is made only for a fresh view model. An instance kept
        // across a configuration change keeps the shared model it already has.
        if (!vm.isInitialized()) {
            try {
                val backStackEntry = NavHostFragment.findNavController(this).let { it.getBackStackEntry(it.graph.id) }
                // The owner lambda scopes PaymentsSharedViewModel to the graph's back stack entry,
                // so other fragments in that graph get the same instance.
                val parentVm by viewModels<PaymentsSharedViewModel>({ backStackEntry })
                vm.setSharedViewModel(parentVm)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                val parentVm by viewModels<PaymentsSharedViewModel>()
                vm.setSharedViewModel(parentVm)
            }
        }
        return@lazy vm
    }

    override val viewModel: AddCardViewModel by viewModelDelegate

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fmt_add_new_card, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)

        // The background and the spinner are always shown or hidden together.
        viewModel._isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                requireView().findViewById<View>(R.id.progressBarBg).visibility = View.VISIBLE
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            } else {
                requireView().findViewById<View>(R.id.progressBarBg).visibility = View.GONE
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            }
        }

        viewModel.nextButtonAvailable.observe(viewLifecycleOwner) { available ->
            requireView().findViewById<Button>(R.id.nextButton).isEnabled =
                available
        }
        // Errors are string resource ids; null clears the TextInputLayout error.
        viewModel._cardNumberError.observe(viewLifecycleOwner) { error ->
            requireView().findViewById<TextInputLayout>(R.id.cardNumberInputLayout).error = error?.let(::getString)
        }
        viewModel._cardHolderError.observe(viewLifecycleOwner) { error ->
            requireView().findViewById<TextInputLayout>(R.id.cardHolderInputLayout).error = error?.let(::getString)
        }
        viewModel._cardExpirationError.observe(viewLifecycleOwner) { error ->
            requireView().findViewById<TextInputLayout>(R.id.cardExpInputLayout).error = error?.let(::getString)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar))

        requireView().findViewById<TextInputEditText>(R.id.cardNumberEditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val textStr = text.toString()

                viewModel._cardNumberError.value = null

                // Strips everything but digits, so the view model always gets the bare number,
                // e.g. "4111 11a1" gives "4111111".
                var value = ""
                for (chunk in textStr)
                    if (chunk.isDigit())
                        value += chunk
                viewModel._cardNumber.value = value

                // Groups the digits in fours, e.g. "4111111" becomes "4111 111".
                var newStr: String? = value
                    .chunked(4)
                    .joinToString(" ")

                // setText below calls this watcher again. The second pass sees text that is
                // already formatted and stops here, which prevents endless re-entry; trimming also
                // ignores a leading or trailing space.
                if (newStr?.trim() == textStr.trim())
                    newStr = null

                newStr?.let {
                    requireView().findViewById<TextInputEditText>(R.id.cardNumberEditText).setText(it)
                    // delta is how much longer the reformatted text is than what the user left,
                    // e.g. "41112222" becoming "4111 2222" gives 1.
                    val delta = it.length - textStr.length
                    val editText = requireView().findViewById<TextInputEditText>(R.id.cardNumberEditText)
                    if (count == 0) { // - is removed
                        // After a deletion, the cursor is shifted by delta only when the character
                        // after the deletion point is not a digit. The index is clamped to the
                        // last character.
                        if (!textStr[min(start + 1, textStr.length-1)].isDigit())
                            editText.setSelectionSafely(start + delta)
                        else
                            editText.setSelectionSafely(start)
                    } else if (before == 0) { // + is added
                        val insertPos = start + count
                        // Typing at the end, e.g. "4111" plus "1", gives "41111" reformatted to
                        // "4111 1", and the cursor goes to the end at 6.
                        if (insertPos == textStr.length) {
                            editText.setSelectionSafely(it.length)
                        } else {
                            // If a space now sits where the old text had a digit, the cursor steps
                            // past the space.
                            if (textStr[start].isDigit() && !it[start].isDigit())
                                editText.setSelectionSafely(insertPos + 1)
                            else
                                editText.setSelectionSafely(insertPos)
                        }
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        requireView().findViewById<TextInputEditText>(R.id.cardExpEditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val textStr = text.toString()
                // Setting "" below re-enters here, and this pass clears the stored values and
                // returns without touching the error.
                if (textStr.isEmpty()) {
                    viewModel._expMonth.value = 0
                    viewModel._expYear.value = 0
                    return
                }

                viewModel._cardExpirationError.value = null

                // Text with no digits, such as "/", is replaced by "", which re-enters the empty
                // branch above.
                var newStr: String? = if (textStr.any { it.isDigit() }) {
                    val split = textStr.split('/')
                    // Digits typed past the month move on to the year
                    var remains = ""
                    // monthStr is always three characters: the month padded with a space, then
                    // '/'.
                    var monthStr = "  /"
                    split.firstOrNull()?.let {

                        var month = ""
                        for (chunk in it)
                            if (chunk.isDigit())
                                month += chunk

                        monthStr =
                            when (month.length) {
                                0 -> {
                                    viewModel._expMonth.value = 0
                                    null
                                }
                                1 -> {
                                    viewModel._expMonth.value = month.toInt()
                                    "$month /"
                                }
                                2 -> {
                                    viewModel._expMonth.value = month.toInt()
                                    "$month/"
                                }
                                else -> {
                                    // Month digits past the second are carried into the year, e.g.
                                    // "123/5" becomes month "12" and year "35", giving "12/35".
                                    remains = month.substring(2)
                                    month = month.substring(0, 2)
                                    viewModel._expMonth.value = month.toInt()
                                    "$month/"
                                }
                            } ?: "  /"
                    }
                    // A year part is built only once the text has a '/'. Typing "1" first becomes
                    // "1 /", and the re-entrant passes then append a blank year, giving "1 /  ".
                    if (split.size > 1) {
                        var yearStr = "  "

                        split.lastOrNull()?.let {
                            var year = remains
                            for (chunk in it)
                                if (chunk.isDigit())
                                    year += chunk

                            yearStr =
                                when (year.length) {
                                    0 -> {
                                        viewModel._expYear.value = 0
                                        null
                                    }
                                    1 -> {
                                        viewModel._expYear.value = year.toInt()
                                        "$year "
                                    }
                                    else -> {
                                        // Only the first two year digits are kept, and the year is
                                        // stored as that two-digit number.
                                        year = year.substring(0, 2)
                                        viewModel._expYear.value = year.toInt()
                                        year
                                    }
                                } ?: "  "
                        }

                        yearStr
                            .let {
                                monthStr.plus(it)
                            }
                    } else
                        monthStr
                } else ""

                // An exact match ends the chain of re-entrant setText calls.
                if (newStr == textStr)
                    newStr = null

                newStr?.let {
                    val editText = requireView().findViewById<TextInputEditText>(R.id.cardExpEditText)
                    editText.setText(it)

                    if (before == 0) { // + is added
                        val insertPos = start + count
                        if (insertPos >= it.length)
                            editText.setSelectionSafely(it.length)
                        else {
                            // When the cursor would land on '/', it is moved past it so the next
                            // digit goes into the year.
                            if (it[insertPos] == '/')
                                editText.setSelectionSafely(insertPos+1)
                            else
                                editText.setSelectionSafely(insertPos)
                        }
                    } else if (count == 0) { // - is removed
                        // After a deletion, the cursor stays at the deletion point.
                        editText.setSelectionSafely(start)
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        requireView().findViewById<TextInputEditText>(R.id.cardHolderEditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val textStr = text.toString()
                // The holder name is stored exactly as typed, with no reformatting.
                viewModel._cardHolderError.value = null
                viewModel._cardHolder.value = textStr
            }
            override fun afterTextChanged(editable: Editable?) {}
        })

        requireView().findViewById<Button>(R.id.nextButton).setOnClickListener {
            // The next button reads a separate name field and passes its text to the view model.
            // Number, expiry and holder have already reached the view model through their
            // watchers.
            viewModel.onNextButtonClicked(
                requireView().findViewById<TextInputEditText>(R.id.cardNameEditText).text.toString()
            )
        }
    }

}
