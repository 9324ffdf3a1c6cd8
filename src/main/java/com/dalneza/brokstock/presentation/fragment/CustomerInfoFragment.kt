/*
 * Shows a customer's formatted phone number, id and name, and wires the screen's two buttons to
 * the view model. The customer model comes from the navigation arguments in onCreate and is
 * written into the view model's live data. onActivityCreated then observes that data and fills the
 * text views with the current value and any later change. Button clicks are logged and passed to
 * the view model as a tooltip request or a navigation action.
 */
package com.dalneza.brokstock.presentation.fragment

import com.dalneza.brokstock.utility.setupToolbar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.base.BaseFragment
import com.dalneza.brokstock.presentation.viewmodel.CustomerInfoViewModel
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class CustomerInfoFragment : Hilt_CustomerInfoFragment() {

    override val viewModel by viewModels<CustomerInfoViewModel>()
    private val args by navArgs<CustomerInfoFragmentArgs>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        // Because the value was set in onCreate, it receives that value as soon as the view
        // lifecycle starts.
        viewModel._customerInfoModel.observe(viewLifecycleOwner) { customerInfoModel ->
            requireView().findViewById<TextView>(R.id.phoneNumberTextView).text = customerInfoModel.phoneNumberFormatted
            requireView().findViewById<TextView>(R.id.customerIdTextView).text = getString(R.string.customer_info_id, customerInfoModel.id)
            // A null name falls back to the formatted phone number, so that number then appears in
            // both rows.
            requireView().findViewById<TextView>(R.id.nameTextView).text = customerInfoModel.name ?: customerInfoModel.phoneNumberFormatted
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The value is written before any observer exists, and the observer registered later still
        // receives it.
        viewModel._customerInfoModel.value = args.customerInfoModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fmt_customer_info, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar))

        requireView().findViewById<Button>(R.id.changePhoneNumberButton).setOnClickListener {
            Timber.d("phoneNumberTooltipClicked")
            viewModel.showTooltip(R.string.customer_info_phone_number_tooltip)
        }

        requireView().findViewById<Button>(R.id.signOutButton).setOnClickListener {
            Timber.d("signOutClicked")
            // Sign-out goes to a confirmation destination instead of signing out here.
            viewModel.navigate(ActionOnlyNavDirections(R.id.action_customerInfo_to_signOutConfirm))
        }
    }
}
