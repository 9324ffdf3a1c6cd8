/*
 * Shows a step of the account opening flow with a progress bar and a "step X of Y" caption, then
 * sends the user on to the address search screen. The current step comes from
 * AccountCreateApiImpl's position for the fill-form status, and the total from its step count. The
 * button click logs an analytics event before navigating, so each tap records exactly one event.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.AccountCreateStatus
import com.dalneza.brokstock.presentation.viewmodel.AccountAddressViewModel
import com.dalneza.brokstock.utility.setupToolbarWithoutBackButton
import com.dalneza.brokstock.utility.view.AccountCreateApiImpl

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.fmt_account_open_layout.*

@AndroidEntryPoint
class AccountAddressFragment : Hilt_AccountAddressFragment() {

    override val viewModel: BaseViewModel by
        viewModels<AccountAddressViewModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        registerViewModel(viewModel, false)
        setupToolbarWithoutBackButton(toolbar)

        // Current step of the account opening flow out of the total number of steps
        val step = AccountCreateApiImpl.getPositionForStep(AccountCreateStatus.ACCOUNT_OPENED_NEED_FILL_FORM) ?: 1
        // Clamping to at least 1 keeps the division below from dividing by zero when the step
        // count is 0 or negative.
        val totalSteps = AccountCreateApiImpl._totalSteps.coerceAtLeast(1)

        // This is integer division before multiplying, so the result truncates: with 3 steps at
        // step 2, 100 / 3 = 33, and 33 * 2 gives 66.
        stageProgressBar.progress = 100 / totalSteps * step
        stageProgressText.text = getString(R.string.open_account_step, step, totalSteps)

        nextStepButton.setOnClickListener {
            (viewModel as AccountAddressViewModel).apply {
                analyticsManager.logEvent(AnalyticsManager.EventName.ACCOUNT_ADDRESS_ADD_BTN_CLICK)
                navigate(ActionOnlyNavDirections(R.id.action_accountAddressFragment_to_accountAddressSearchFragment))
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fmt_account_open_layout, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
