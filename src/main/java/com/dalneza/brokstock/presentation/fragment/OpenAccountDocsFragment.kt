/*
 * Shows the documents step of account opening: the list of required documents, help buttons that
 * open tooltips, and a continue button. The view model is created lazily and, on first use, linked
 * to a shared view model scoped to the open-account navigation graph, or to a fragment-scoped one
 * when that graph cannot be resolved. Click listeners are wired in onViewCreated, which runs
 * before onActivityCreated registers the view model and attaches the LiveData observers. Each
 * observed flowAndDocuments value redraws the document list and switches buttons, step progress
 * and titles between the RSA flow and every other flow.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.model.AccountCreateStatus
import com.dalneza.brokstock.presentation.model.OpenAccountFlow
import com.dalneza.brokstock.presentation.viewmodel.OpenAccountInfoViewModel
import com.dalneza.brokstock.presentation.viewmodel.OpenAccountViewModel
import com.dalneza.brokstock.utility.setupToolbar
import com.dalneza.brokstock.utility.view.AccountCreateApiImpl

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.fmt_open_account_docs.*

import timber.log.Timber

@AndroidEntryPoint
class OpenAccountDocsFragment : Hilt_OpenAccountDocsFragment(){

    /**
     * The lazy block runs once per fragment instance. The isInitialized check means a view model
     * that is already linked keeps its existing shared view model instead of being given a new
     * one.
     */
    override val viewModel: OpenAccountInfoViewModel by lazy {
        val flowViewModel by viewModels<OpenAccountInfoViewModel>()
        if (!flowViewModel.isInitialized()) {
            try {
                // Shared view model scoped to the open account navigation graph
                val sharedViewModel by navGraphViewModels<OpenAccountViewModel>(R.id.nav_graph_open_account) {
                    // The graph-scoped view model is built with this fragment's default factory,
                    // so the Hilt-provided factory is used.
                    defaultViewModelProviderFactory
                }
                flowViewModel.setSharedViewModel(sharedViewModel)
            } catch (e: IllegalArgumentException) {
                // Graph is not on the back stack: fall back to a fragment-scoped shared view model
                Timber.e(e)
                val sharedViewModel by viewModels<OpenAccountViewModel>()
                flowViewModel.setSharedViewModel(sharedViewModel)
            }
        }
        flowViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fmt_open_account_docs, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)

        // Each emission hands the current activity to the emitted object through onResume, so work
        // started from the view model can run against a live activity.
        viewModel.accountCreateApi.requestActivity.observe(viewLifecycleOwner) {
            it.onResume(requireActivity())
        }

        // Both overlay progress views start hidden each time the activity is created; the only
        // loading indicator here is the one on the continue button.
        progressBarBg.visibility = View.GONE
        progressBar.visibility = View.GONE

        viewModel.flowAndDocuments.observe(viewLifecycleOwner) {
            // A null value is ignored and the views keep their previous state.
            it ?: return@observe
            val flow = it.flow
            val docs = it.docs

            // The document list is drawn by OpenAccountStatusFragment's helper into
            // docsLinearLayout, the same way for every flow.
            OpenAccountStatusFragment.inflateRequiredDocs(docs, docsLinearLayout)

            when (flow) {
                OpenAccountFlow.RSA -> {
                    whyNeedDocsButton.visibility = View.VISIBLE
                    whereIsLicenseButton.visibility = View.VISIBLE
                    whatAboutSecurityButton.visibility = View.VISIBLE

                    stageProgressGroup.visibility = View.VISIBLE
                    subtitleTextView.visibility = View.VISIBLE

                    // If the fill-form step has no position, the step falls back to 1.
                    val currentStep = AccountCreateApiImpl.getPositionForStep(
                        AccountCreateStatus.ACCOUNT_OPENED_NEED_FILL_FORM
                    ) ?: 1
                    // coerceAtLeast(1) prevents a division by zero below when no step count is
                    // set.
                    val totalSteps = AccountCreateApiImpl._totalSteps.coerceAtLeast(1)

                    // The integer division happens before the multiplication. For example, 3 total
                    // steps and current step 2 give 100 / 3 = 33, then 33 × 2 = 66, so the bar
                    // stops short of 100 when the total does not divide 100 evenly.
                    stageProgressBar.progress =
                        100 / totalSteps * currentStep

                    stageProgressText.text =
                        getString(
                            R.string.open_account_step,
                            currentStep,
                            totalSteps
                        )

                    whatAboutSecurityButton.text =
                        getString(R.string.open_account_docs_what_about_security_button_sa)
                }
                else -> {
                    whyNeedDocsButton.visibility = View.VISIBLE
                    whereIsLicenseButton.visibility = View.GONE
                    whatAboutSecurityButton.visibility = View.VISIBLE
                    stageProgressGroup.visibility = View.GONE

                    subtitleTextView.visibility = View.GONE
                    // The subtitle is hidden in this branch, so its text is shown as the toolbar
                    // title instead.
                    toolbar.title = subtitleTextView.text

                    whatAboutSecurityButton.text =
                        getString(R.string.open_account_docs_what_about_security_button)
                }
            }
        }

        // While loading, the continue button becomes INVISIBLE rather than GONE, so it keeps its
        // space in the layout and the spinner shows in its place.
        viewModel._isLoadingOnButton.observe(viewLifecycleOwner) {
            buttonProgressBar.visibility = if (it) View.VISIBLE else View.GONE
            continueButton.visibility = if (it) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(toolbar)

        continueButton.setOnClickListener {
            viewModel.onAfterDocts()
        }

        whyNeedDocsButton.setOnClickListener {
            // The local copy resolves the lazy delegate once for the rest of the click handler.
            val viewModel = viewModel

            viewModel.analyticsManager.logEvent(
                AnalyticsManager.EventName.ACCOUNT_QUESTION_BTN_CLICK,
                AnalyticsManager.ParamName.OPEN_ACC_DOCS_QUESTION to "documents"
            )

            viewModel.showTooltip(R.string.open_account_docs_why_need_docs)

            // The selected tint marks the button as viewed, and nothing in this class resets it.
            whyNeedDocsButton.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.bg_selected)
        }

        whereIsLicenseButton.setOnClickListener {
            val viewModel = viewModel

            viewModel.analyticsManager.logEvent(
                AnalyticsManager.EventName.ACCOUNT_QUESTION_BTN_CLICK,
                AnalyticsManager.ParamName.OPEN_ACC_DOCS_QUESTION to "license"
            )

            viewModel.showTooltip(R.string.open_account_docs_where_is_license)

            whereIsLicenseButton.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.bg_selected)
        }

        whatAboutSecurityButton.setOnClickListener {
            val viewModel = viewModel

            viewModel.analyticsManager.logEvent(
                AnalyticsManager.EventName.ACCOUNT_QUESTION_BTN_CLICK,
                AnalyticsManager.ParamName.OPEN_ACC_DOCS_QUESTION to "privacy"
            )

            // The tooltip is chosen from the shared view model's current flow value, not from the
            // flow delivered to the flowAndDocuments observer.
            if (viewModel.sharedDataViewModel.openAccountFlow.value == OpenAccountFlow.RSA)
                viewModel.showTooltip(R.string.open_account_docs_what_about_security_sa)
            else
                viewModel.showTooltip(R.string.open_account_docs_what_about_security)

            whatAboutSecurityButton.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.bg_selected)
        }

        termsAndConditionsTextView.setOnClickListener {
            val viewModel = viewModel
            viewModel.analyticsManager.logEvent(AnalyticsManager.EventName.APP_RULES_INFO_LINK_CLICK)
            // Both the navigation and the analytics event before it go through the view model; the
            // fragment does not call the NavController itself.
            viewModel.navigate(
                OpenAccountDocsFragmentDirections.actionOpenAccountDocsFragmentToTermsAndConditionsListFragment()
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
