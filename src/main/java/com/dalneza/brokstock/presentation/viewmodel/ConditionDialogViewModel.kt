/*
 * Drives a payment-conditions dialog whose state moves through UiState. Choosing a replenishment
 * or withdrawal issue sets InfoLoading, stores the operation's id and requests its terms.
 * Whichever way the response goes, the state returns to Idle, and on success the dialog navigates
 * to a text dialog that shows the title and terms. Replenish and withdraw clicks navigate straight
 * to global destinations.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.ProfileDirections
import com.dalneza.brokstock.domain.entity.TermsEntity
import com.dalneza.brokstock.domain.interactor.PaymentsInteractor
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.fragment.ConditionDetailDialogFragmentDirections
import com.dalneza.brokstock.presentation.model.OperationsModel
import kotlinx.coroutines.launch

class ConditionDialogViewModel(
    private val paymentsInteractor: PaymentsInteractor,
    internal val clientManager: ClientManager
) : BaseViewModel() {

    /**
     * InfoLoading while terms are fetched, Data for the operation's details, Idle once a request
     * has finished.
     */
    sealed class UiState {
        object InfoLoading : UiState()
        data class Data(
            val isAccountAvailable: Boolean,
            val isReplenishment: Boolean,
            val operationsModel: OperationsModel
        ) : UiState()

        object Idle : UiState()
    }

    /**
     * Starts as InfoLoading, so the dialog shows loading until another state is set.
     */
    val _uiState: MutableLiveData<UiState> by lazy { MutableLiveData<UiState>(UiState.InfoLoading) }

    /**
     * Passed to getPaymentsTerms; set it before calling navToDetails.
     */
    var id: String? = null

    fun navToDetails(title: String) {
        viewModelScope.launch {
            // The !! throws if id was never set, which is why showTerms assigns it first.
            val response = paymentsInteractor.getPaymentsTerms(id!!)
            // Both the failure and success callbacks end loading by setting Idle.
            handleResponse<TermsEntity>(response, {
                _uiState.value = UiState.Idle
            }, success = {
                _uiState.value = UiState.Idle
                navigate(
                    ConditionDetailDialogFragmentDirections.actionConditionDetailDialogFragmentToTabTitleTextLoadingDescriptionDialog(
                        title,
                        it.terms
                    )
                )
            })
        }
    }

    /** Loads and shows the detailed terms of the operation [model], under its title. */
    fun onReplenishmentIssueClick(model: OperationsModel) = showTerms(model)

    /**
     * Same path as replenishment issues: the terms for model.id are shown under model.title.
     */
    fun onWithDrawIssueClick(model: OperationsModel) = showTerms(model)

    /**
     * The order matters: id must be stored before navToDetails reads it.
     */
    private fun showTerms(model: OperationsModel) {
        _uiState.value = UiState.InfoLoading
        id = model.id
        navToDetails(model.title)
    }

    /**
     * Navigates to the global replenishment destination.
     */
    fun onReplenishClick(model: OperationsModel) {
        navigate(ProfileDirections.actionGlobalToReplenishmentFragment())
    }

    /**
     * Navigates by raw action id to the withdrawal details destination.
     */
    fun onWithDrawClick(model: OperationsModel) {
        navigate(ActionOnlyNavDirections(R.id.action_global_to_WithdrawDetailsFragment))
    }
}
