/*
 * A dialog that lets the user pick one employment status from a list of buttons and stores the
 * choice in an open-account view model shared with the rest of the flow. The lazy viewModel links
 * a select view model to that shared model. onViewCreated wires each button to write its status to
 * the shared model and navigate up. onActivityCreated observes the select model's
 * employmentStatus, puts a check mark on the matching button and clears every other button.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.SetApplicantFormRequestEntity
import com.dalneza.brokstock.presentation.viewmodel.OpenAccountEmploymentSelectViewModel
import com.dalneza.brokstock.presentation.viewmodel.OpenAccountViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_open_account_employment_select_dialog.*
import timber.log.Timber

@AndroidEntryPoint
class OpenAccountEmploymentSelectDialogFragment : Hilt_OpenAccountEmploymentSelectDialogFragment() {

    // Shares the open-account view model of the nav graph, or of this fragment when the graph is not on the back stack
    override val viewModel: OpenAccountEmploymentSelectViewModel by lazy {
        val selectViewModel by viewModels<OpenAccountEmploymentSelectViewModel>()
        // The link is made only when isInitialized reports false, so a select view model that
        // already holds a shared model is not linked again.
        if (!selectViewModel.isInitialized()) {
            try {
                val openAccountViewModel by navGraphViewModels<OpenAccountViewModel>(R.id.nav_graph_open_account) {
                    defaultViewModelProviderFactory
                }
                // The delegated property is read here, inside the try, so a failed graph lookup is
                // caught below.
                selectViewModel.setSharedViewModel(openAccountViewModel)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                val openAccountViewModel by viewModels<OpenAccountViewModel>()
                selectViewModel.setSharedViewModel(openAccountViewModel)
            }
        }
        selectViewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.employmentStatus.observe(viewLifecycleOwner) { employmentStatus ->
            val selectNode = when (employmentStatus) {
                SetApplicantFormRequestEntity.EmploymentStatus.SALARIED -> salariedButton
                SetApplicantFormRequestEntity.EmploymentStatus.SELF_EMPLOYED -> selfEmployedButton
                SetApplicantFormRequestEntity.EmploymentStatus.RETIRED -> retiredButton
                SetApplicantFormRequestEntity.EmploymentStatus.UNEMPLOYED -> unemployedButton
                SetApplicantFormRequestEntity.EmploymentStatus.STUDENT -> studentButton
                null -> null
            }
            selectionListLinearLayout.let { listLayout ->
                for (index in 0 until listLayout.childCount) {
                    val item = listLayout.getChildAt(index)
                    // Only Button children are changed. Any other view in the list is skipped.
                    if (item is Button) {
                        if (item == selectNode) {
                            // A relative end drawable shows the check on the right in
                            // left-to-right layouts and on the left in right-to-left layouts.
                            item.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_check_mark,
                                0
                            )
                            // isActivated lets state-aware backgrounds style the chosen row.
                            item.isActivated = true
                        } else {
                            item.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                            item.isActivated = false
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog adds the returned view itself.
        return inflater.inflate(R.layout.fmt_open_account_employment_select_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        selectionListLinearLayout.let { listLayout ->
            for (index in 0 until listLayout.childCount) {
                val item = listLayout.getChildAt(index)
                if (item is Button) {
                    item.setOnClickListener {
                        // For example, tapping retiredButton sets RETIRED. An id not listed here
                        // writes null, which clears the selection.
                        viewModel.sharedDataViewModel._employmentStatus.value = when (item.id) {
                            R.id.retiredButton -> SetApplicantFormRequestEntity.EmploymentStatus.RETIRED
                            R.id.salariedButton -> SetApplicantFormRequestEntity.EmploymentStatus.SALARIED
                            R.id.selfEmployedButton -> SetApplicantFormRequestEntity.EmploymentStatus.SELF_EMPLOYED
                            R.id.studentButton -> SetApplicantFormRequestEntity.EmploymentStatus.STUDENT
                            R.id.unemployedButton -> SetApplicantFormRequestEntity.EmploymentStatus.UNEMPLOYED
                            else -> null
                        }
                        // Navigation runs after the value is set, so the choice is stored before
                        // the dialog closes.
                        viewModel.navigateUp()
                    }
                }
            }
        }
    }
}
