/*
 * Shows the applicant form step of account opening, with an employment status button that opens a
 * selection dialog, funds source checkboxes, a step progress bar and a continue button. The view
 * model is built lazily and linked to a shared account-opening view model. onActivityCreated
 * mirrors the view model's live data (warning, continue availability, loading, employment status)
 * onto views. onViewCreated wires clicks and checkbox changes back into the view model's
 * navigation and _sources list, and logs a screen event from the shared account creation status.
 */
package com.dalneza.brokstock.presentation.fragment

import com.dalneza.brokstock.utility.setupToolbarWithoutBackButton

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.SetApplicantFormRequestEntity
import com.dalneza.brokstock.presentation.AdjustManager
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.model.AccountCreateStatus
import com.dalneza.brokstock.presentation.viewmodel.OpenAccountApplicantFormViewModel
import com.dalneza.brokstock.presentation.viewmodel.OpenAccountViewModel
import com.dalneza.brokstock.utility.view.AccountCreateApiImpl

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.fmt_open_account_applicant_form.*

import timber.log.Timber

@AndroidEntryPoint
class OpenAccountApplicantFormFragment : Hilt_OpenAccountApplicantFormFragment() {

    // Binds the flow view model to the shared view model of the open account graph,
    // falling back to a fragment-scoped shared view model when the graph is not available.
    override val viewModel: OpenAccountApplicantFormViewModel by lazy {
        // The shared link is set only when isInitialized returns false, so a fragment-scoped
        // instance that already has one is returned unchanged.
        val flowViewModel = viewModels<OpenAccountApplicantFormViewModel>().value
        if (!flowViewModel.isInitialized()) {
            try {
                // navGraphViewModels scopes the model to the back stack entry of
                // nav_graph_open_account, so screens in that graph share one OpenAccountViewModel.
                // Reading .value throws IllegalArgumentException when that graph is not on the
                // back stack.
                val sharedViewModel = navGraphViewModels<OpenAccountViewModel>(R.id.nav_graph_open_account) {
                    defaultViewModelProviderFactory
                }.value
                flowViewModel.setSharedViewModel(sharedViewModel)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                // In the fallback, the shared model is scoped to this fragment alone, so it holds
                // no data from other screens of the graph.
                val sharedViewModel = viewModels<OpenAccountViewModel>().value
                flowViewModel.setSharedViewModel(sharedViewModel)
            }
        }
        flowViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fmt_open_account_applicant_form, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)
        // The observers use viewLifecycleOwner, so they detach when the view is destroyed and do
        // not pile up when the view is created again.
        viewModel.isWarningVisible.observe(viewLifecycleOwner) {
            employmentWarningLayout.isVisible = it
        }
        viewModel.isNextStepAvailable.observe(viewLifecycleOwner) {
            continueButton.isEnabled = it
        }
        viewModel._isLoading.observe(viewLifecycleOwner) {
            progressBarBg.isVisible = it
            progressBar.isVisible = it
        }
        // A null status is shown with the empty-status text.
        viewModel.sharedDataViewModel.employmentStatus.observe(viewLifecycleOwner) {
            employmentSelectButton.text = getString(
                when (it) {
                    SetApplicantFormRequestEntity.EmploymentStatus.SALARIED -> R.string.open_account_employment_status_salaried
                    SetApplicantFormRequestEntity.EmploymentStatus.SELF_EMPLOYED -> R.string.open_account_employment_status_self_employed
                    SetApplicantFormRequestEntity.EmploymentStatus.RETIRED -> R.string.open_account_employment_status_retired
                    SetApplicantFormRequestEntity.EmploymentStatus.UNEMPLOYED -> R.string.open_account_employment_status_unemployed
                    SetApplicantFormRequestEntity.EmploymentStatus.STUDENT -> R.string.open_account_employment_status_student
                    null -> R.string.open_account_employment_status_empty
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbarWithoutBackButton(toolbar)
        // Falls back to step 1 when AccountCreateApiImpl gives no position for this status.
        val currentStepPosition = AccountCreateApiImpl.getPositionForStep(AccountCreateStatus.ACCOUNT_OPENED_NEED_FILL_FORM) ?: 1
        // coerceAtLeast(1) keeps the division below from dividing by zero.
        val totalSteps = AccountCreateApiImpl._totalSteps.coerceAtLeast(1)
        // Integer division comes first: with 3 steps, 100 / 3 = 33, so position 2 gives 66 and
        // position 3 gives 99.
        stageProgressBar.progress = (100 / totalSteps) * currentStepPosition
        stageProgressText.text = getString(R.string.open_account_step, currentStepPosition, totalSteps)

        continueButton.setOnClickListener {
            viewModel.proceedNextStep()
        }
        employmentSelectButton.setOnClickListener {
            viewModel.navigate(
                OpenAccountApplicantFormFragmentDirections.actionOpenAccountApplicantFromFragmentToOpenAccountEmploymentSelectDialogFragment()
            )
        }
        // Only direct children of formLinearLayout are visited, so each CheckBox placed straight
        // in it gets one listener that maps its id to a funds source.
        formLinearLayout.forEach { view ->
            if (view is CheckBox) {
                // Any id not in the table gives null, and the change is ignored.
                view.setOnCheckedChangeListener { buttonView, isChecked ->
                    val source = when (buttonView.id) {
                        R.id.fromEmployment -> SetApplicantFormRequestEntity.FundsSource.EMPLOYMENT
                        R.id.fromPreviousEmployment -> SetApplicantFormRequestEntity.FundsSource.PREV_EMPLOYMENT
                        R.id.fromInheritance -> SetApplicantFormRequestEntity.FundsSource.INHERITANCE
                        R.id.fromDividends -> SetApplicantFormRequestEntity.FundsSource.DIVIDENDS
                        R.id.fromCompanyProfit -> SetApplicantFormRequestEntity.FundsSource.COMPANY_PROFIT
                        R.id.fromCompanySale -> SetApplicantFormRequestEntity.FundsSource.COMPANY_SALE
                        R.id.fromLoan -> SetApplicantFormRequestEntity.FundsSource.LOAN
                        R.id.fromDirectorCc -> SetApplicantFormRequestEntity.FundsSource.DIRECTOR_CC
                        R.id.fromDirectorOwn -> SetApplicantFormRequestEntity.FundsSource.DIRECTOR_OWN
                        R.id.fromDivorce -> SetApplicantFormRequestEntity.FundsSource.DIVORCE
                        R.id.fromDonation -> SetApplicantFormRequestEntity.FundsSource.DONATION
                        R.id.fromEncashment -> SetApplicantFormRequestEntity.FundsSource.ENCASHMENT
                        R.id.fromCourtOrder -> SetApplicantFormRequestEntity.FundsSource.COURT_ORDER
                        R.id.fromLottery -> SetApplicantFormRequestEntity.FundsSource.LOTTERY
                        R.id.fromBursary -> SetApplicantFormRequestEntity.FundsSource.BURSARY
                        R.id.fromAllowance -> SetApplicantFormRequestEntity.FundsSource.ALLOWANCE
                        else -> null
                    } ?: return@setOnCheckedChangeListener
                    // The list is replaced rather than changed, so _sources observers receive a
                    // new value. Checking adds the source once, and a duplicate leaves the list as
                    // it is. Unchecking filters the source out. A null list starts as just this
                    // source. For example, [LOAN] with LOTTERY checked gives [LOAN, LOTTERY].
                    val sources = viewModel._sources.value
                    viewModel._sources.value = if (sources != null) {
                        if (isChecked) {
                            if (sources.any { it == source }) sources else sources + source
                        } else {
                            sources.filter { it != source }
                        }
                    } else {
                        listOf(source)
                    }
                }
            }
        }
        // Runs once per view creation, and only when the shared status already has a value; with
        // no status, nothing is logged.
        viewModel.sharedDataViewModel._accountCreateStatus.value?.let {
            // Analytics code of the account creation status
            val statusCode = when (it.ordinal) {
                // Ordinals 0 to 4 pass through unchanged and the others are remapped one by one,
                // for example ordinal 6 gives 31. Any ordinal not listed gives -1.
                0 -> 0
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                5 -> 9
                6 -> 31
                7 -> 32
                8 -> 33
                9 -> 50
                10 -> 51
                12 -> 100
                else -> -1
            }
            // The code is sent as a string parameter of the screen event. The Adjust event is
            // tracked alongside it without the status.
            viewModel.analyticsManager.logEvent(
                AnalyticsManager.EventName.EMPLOYMENT_STATUS_SCREEN,
                AnalyticsManager.ParamName.ACCOUNT_CREATE_STATUS to statusCode.toString()
            )
            viewModel.adjustManager.trackEvent(AdjustManager.EventName.EMPLOYMENT_STATUS_SCREEN)
        }
    }
}
