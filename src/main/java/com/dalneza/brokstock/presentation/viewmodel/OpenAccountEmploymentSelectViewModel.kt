/*
 * Exposes the shared flow's employment status, the same LiveData the applicant form step reads.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.base.FlowViewModel

class OpenAccountEmploymentSelectViewModel : FlowViewModel<OpenAccountViewModel>() {

  val employmentStatus by lazy { sharedDataViewModel.employmentStatus }

}
