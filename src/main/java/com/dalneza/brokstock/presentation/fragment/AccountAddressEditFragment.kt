/*
 * Shows the address fields of the account-opening flow as editable rows and checks their lengths
 * as the user types. onCreate passes the navigation argument's address to the view model before
 * any view exists, and onCreateView inflates the screen. onActivityCreated then sets up the
 * toolbar, the step progress, the next button and an observer of the view model's state. Each row
 * writes its edits back into the field object it was built from, so the list held in the Data
 * state always carries the typed values. The next button is enabled only while every field in that
 * list meets its minimum length.
 */
package com.dalneza.brokstock.presentation.fragment

import com.dalneza.brokstock.utility.setMargins
import com.dalneza.brokstock.utility.setupToolbar

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.base.BaseFragment
import com.dalneza.brokstock.presentation.model.AccountCreateStatus
import com.dalneza.brokstock.presentation.model.AddressFieldModelType
import com.dalneza.brokstock.presentation.viewmodel.AccountAddressEditViewModel
import com.dalneza.brokstock.presentation.viewmodel.AccountAddressEditViewModel.State
import com.dalneza.brokstock.utility.view.AccountCreateApiImpl
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountAddressEditFragment : Hilt_AccountAddressEditFragment() {

    private val args: AccountAddressEditFragmentArgs by navArgs()

    override val viewModel: AccountAddressEditViewModel by viewModels()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)
        val toolbar = view?.findViewById<Toolbar>(R.id.toolbar)
        toolbar?.let { setupToolbar(it) }
        val currentStep =
            AccountCreateApiImpl.getPositionForStep(AccountCreateStatus.ACCOUNT_OPENED_NEED_FILL_FORM)
        // getPositionForStep can return null, and the step shown then falls back to 1.
        val newCurrentStep = currentStep ?: 1
        // Clamping to at least 1 keeps the division below from ever dividing by zero.
        val maxStep = AccountCreateApiImpl._totalSteps.takeIf { it >= 1 } ?: 1
        // Integer division rounds down. With 3 steps and step 2 this gives 100 / 3 = 33, then 33 *
        // 2 = 66, so the bar reaches exactly 100 only when maxStep divides 100.
        view?.findViewById<ProgressBar>(R.id.stageProgressBar)?.progress =
            (100 / maxStep) * newCurrentStep
        view?.findViewById<TextView>(R.id.stageProgressText)?.text =
            getString(R.string.open_account_step, newCurrentStep, maxStep)
        // Fields are requested before the observer below is attached; LiveData still delivers the
        // latest value once the observer starts.
        viewModel.getAddressFields()
        view?.findViewById<Button>(R.id.nextStepButton)?.setOnClickListener {
            viewModel.next()
        }
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed even
        // if the fragment lives on.
        viewModel.data.observe(viewLifecycleOwner, { state ->
            when (state) {
                is State.Idle -> Unit
                is State.AddressExist -> {
                    // AddressExist only changes the title, and the rows come from a later Data
                    // state.
                    view?.findViewById<TextView>(R.id.titleTextView)
                        ?.setText(R.string.check_registration_address)
                }
                is State.Loading -> {
                    view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
                    // The button stays disabled while loading, so next cannot be pressed again
                    // before a result arrives.
                    view?.findViewById<Button>(R.id.nextStepButton)?.isEnabled = false
                }
                is State.Error -> {
                    view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                    // A load error leaves the button disabled, while SendError below enables it
                    // again so the user can send once more.
                    view?.findViewById<Button>(R.id.nextStepButton)?.isEnabled = false
                }
                is State.SendError -> {
                    view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                    view?.findViewById<Button>(R.id.nextStepButton)?.isEnabled = true
                }
                is State.Data -> {
                    // Old rows are cleared first so that each Data emission rebuilds the list
                    // instead of adding duplicates.
                    view?.findViewById<LinearLayout>(R.id.addressesLinearLayout)?.removeAllViews()
                    view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                    view?.findViewById<Button>(R.id.nextStepButton)?.isEnabled = true
                    state.data.forEach { field ->
                        val layoutResId = R.layout.text_title_layout
                        val container =
                            view?.findViewById<LinearLayout>(R.id.addressesLinearLayout)
                        val layoutInflater = layoutInflater
                        val fieldView = layoutInflater.inflate(layoutResId, container, false)
                        val dimen = context?.resources?.getDimension(R.dimen.address_input_padding_bottom)
                        // The bottom margin is applied only when a context is attached.
                        dimen?.let { fieldView.setMargins(bottom = it.toInt()) }
                        val titleAddressEditText =
                            fieldView.findViewById<EditText>(R.id.titleAddressEditText)
                        val addressInputLayout =
                            fieldView.findViewById<TextInputLayout>(R.id.addressInputLayout)
                        // The starting value is set before the watcher is added, so it does not
                        // run validation. The button starts enabled even if a starting value is
                        // too short.
                        titleAddressEditText.setText(field.value)
                        addressInputLayout.hint = field.title
                        titleAddressEditText.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {

                            }

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {
                            }

                            override fun afterTextChanged(s: Editable?) {
                                s?.let {
                                    // With a min of 3, typing "ab" shows the error and "abc"
                                    // clears it.
                                    if (it.length < field.min) {
                                        addressInputLayout.isErrorEnabled = true
                                        addressInputLayout.error =
                                            getString(R.string.min_str_len, field.min.toString())
                                    } else {
                                        addressInputLayout.isErrorEnabled = false
                                        addressInputLayout.error = null
                                    }
                                    // This changes the field object held in state.data, which is
                                    // why the loop below sees the new value.
                                    field.value = it.toString()
                                    val nextStepButton = view?.findViewById<Button>(
                                        R.id.nextStepButton
                                    )
                                    var isValid = true
                                    // return@forEach only skips to the next field, but isValid
                                    // cannot turn true again, so the result is still correct.
                                    state.data.forEach {
                                        if (it.value.length < it.min) {
                                            isValid = false
                                            return@forEach
                                        }
                                    }
                                    nextStepButton?.isEnabled = isValid
                                }
                            }
                        })
                        // Analytics logs the field title only when the field gains focus, not when
                        // it loses it.
                        titleAddressEditText.onFocusChangeListener =
                            View.OnFocusChangeListener { v, hasFocus ->
                                if (hasFocus) {
                                    viewModel.analyticsManager.logEvent(
                                        AnalyticsManager.EventName.ACCOUNT_ADDRESS_FIELD_CLICK, Pair(
                                            AnalyticsManager.ParamName.FIELD_NAME, field.title
                                        )
                                    )
                                }
                            }
                        // This replaces any existing input filters and stops input longer than
                        // field.max.
                        titleAddressEditText.filters = arrayOf(InputFilter.LengthFilter(field.max))
                        // The when covers both AddressFieldModelType values, so every row gets an
                        // input type.
                        titleAddressEditText.inputType = when (field.type) {
                            AddressFieldModelType.NUMBER -> InputType.TYPE_CLASS_NUMBER
                            AddressFieldModelType.TEXT -> InputType.TYPE_CLASS_TEXT
                        }
                        // The container is looked up again here. If the view is gone, the inflated
                        // row is simply not added.
                        view?.findViewById<LinearLayout>(R.id.addressesLinearLayout)?.addView(fieldView)
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model gets the address in onCreate, before onActivityCreated calls
        // getAddressFields.
        viewModel.addressModel = args.address
        // This is true only when the address is present and its metadata is neither null nor
        // empty. A null address gives false.
        viewModel.isAddressExist = !args.address?.metadata.isNullOrEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The toolbar, progress views, title, container and next button looked up above all come
        // from this layout.
        return inflater.inflate(R.layout.fmt_account_edit_address, container, false)
    }
}
