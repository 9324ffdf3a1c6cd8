/*
 * Loads a referral program's detailed terms for a dialog and exposes them as observable state.
 * setDialogArg starts a coroutine that calls loadProgramDetails with the dialog's terms id. That
 * call posts Loading, asks the interactor for the terms and posts Data with the terms text when
 * handleResponse yields a result; on failure the error handler navigates up instead.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalneza.brokstock.domain.entity.DetailedPromoTermsEntity
import com.dalneza.brokstock.domain.interactor.PromoInteractor
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.fragment.ReferralProgramDetailsDialogFragmentArgs
import kotlinx.coroutines.launch

class ReferralProgramDetailsViewModel(
    private val interactor: PromoInteractor
) : BaseViewModel() {

    /**
     * Starts as Loading, so observers see a loading state before any request finishes.
     */
    private val _programDetailsState = MutableLiveData<ProgramDetailsState>(
        ProgramDetailsState.Loading
    )
    val programDetailsState: LiveData<ProgramDetailsState> get() = _programDetailsState

    fun setDialogArg(args: ReferralProgramDetailsDialogFragmentArgs) {
        viewModelScope.launch {
            loadProgramDetails(termsId = args.termsId)
        }
    }

    suspend fun loadProgramDetails(termsId: Long) {
        // postValue can be called from any thread; resetting to Loading lets a repeated load show
        // progress again.
        _programDetailsState.postValue(ProgramDetailsState.Loading)
        interactor.getDetailedTerms(termsId).handleResponse(
            errorHandler = { navigateUp(); false },
        ) { _: DetailedPromoTermsEntity ->
        }?.let {
            // When handleResponse returns null nothing is posted, so the state stays Loading while
            // the dialog navigates up.
            _programDetailsState.postValue(ProgramDetailsState.Data(it.terms))
        }
    }

    sealed class ProgramDetailsState {
        data class Data(val text: String): ProgramDetailsState()

        object Loading: ProgramDetailsState()
        object Error: ProgramDetailsState()
    }
}
