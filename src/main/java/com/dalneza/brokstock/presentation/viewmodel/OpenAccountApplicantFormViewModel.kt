/*
 * Runs the applicant form step of account opening: the employment status comes from the shared
 * flow view model, and the funds sources are kept here. Both feed derived LiveData for the warning
 * and next-step availability. Submitting sends their raw values through the interactor and
 * navigates to the status screen only when the response succeeds.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.dalneza.brokstock.domain.entity.SetApplicantFormRequestEntity
import com.dalneza.brokstock.domain.interactor.OpenAccountInteractor
import com.dalneza.brokstock.presentation.AdjustManager
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.base.FlowViewModel
import com.dalneza.brokstock.presentation.fragment.OpenAccountApplicantFormFragmentDirections

import kotlinx.coroutines.launch

class OpenAccountApplicantFormViewModel(
  private val interactor: OpenAccountInteractor,
  internal val analyticsManager: AnalyticsManager,
  internal val adjustManager: AdjustManager
) : FlowViewModel<OpenAccountViewModel>() {

  /**
   * Funds sources chosen on the form; an empty list keeps the next step unavailable.
   */
  internal val _sources by lazy { MutableLiveData<List<SetApplicantFormRequestEntity.FundsSource>>() }

  // The warning is hidden when no status is chosen and for the first two statuses
  val isWarningVisible by lazy {
    sharedDataViewModel.employmentStatus.map {
      when (it?.ordinal) {
        null, 0, 1 -> false
        else -> true
      }
    }
  }
  val isNextStepAvailable by lazy {
    // switchMap re-subscribes to _sources for each new status, so a change to either input
    // recomputes availability; nothing is emitted until _sources holds a value.
    sharedDataViewModel.employmentStatus.switchMap { status ->
      _sources.map { sources ->
        sources.isNotEmpty() && status != null
      }
    }
  }
  internal val _isLoading by lazy { MutableLiveData<Boolean>() }

  /** With the chosen status and sources; nothing happens until a status is chosen. */
  fun proceedNextStep() {
    val status = sharedDataViewModel.employmentStatus.value ?: return
    proceedNextStep(status, _sources.value.orEmpty())
  }

  fun proceedNextStep(
    status: SetApplicantFormRequestEntity.EmploymentStatus,
    source: List<SetApplicantFormRequestEntity.FundsSource>
  ) {
    viewModelScope.launch {
      // Set only inside the onSuccess callback and read after handleResponse returns, so a failed
      // response skips navigation.
      var isSuccessScenario = false
      val setEmployingStatusRequest =
        SetApplicantFormRequestEntity(status.value, source.map { it.value })
      handleResponse(
        interactor.setApplicantFormData(setEmployingStatusRequest),
        onSuccess = {
          isSuccessScenario = true
        }
      )
      // Loading is cleared on both success and failure, before any navigation.
      _isLoading.postValue(false)
      if (isSuccessScenario) navigate(
        OpenAccountApplicantFormFragmentDirections.actionGlobalToOpenAccountStatusFragment()
      )
    }
  }

}
