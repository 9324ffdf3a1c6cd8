/*
 * Builds the state of the deposit and withdrawal conditions screen as LiveData. Whether an account
 * exists and the payments conditions are each produced by a block handed to lazyLiveData. The
 * conditions are fetched through the interactor, mapped to the presentation model and folded into
 * one UiState. Tapping a tooltip navigates to the detail dialog.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.lazyLiveData
import androidx.lifecycle.LiveData
import com.dalneza.brokstock.ProfileDirections

import com.dalneza.brokstock.domain.entity.operations.conditions.OperationsConditionsEntity
import com.dalneza.brokstock.domain.interactor.PaymentsInteractor
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.OperationsConditionsModel
import com.dalneza.brokstock.presentation.model.OperationsModel
import com.dalneza.brokstock.utility.Mapper

class ConditionInputOutputViewModel(
    private val clientManager: ClientManager,
    private val paymentsInteractor: PaymentsInteractor,
    private val operationConditionsModelMapper: Mapper<OperationsConditionsEntity, OperationsConditionsModel>,
) : BaseViewModel() {

    /**
     * True when the accounts result has a null state; the safe call also gives true when
     * getAccountsOrLoad itself returns null.
     */
    private val _isAccountCreated by lazyLiveData {
        clientManager.getAccountsOrLoad(false)
            ?.state == null
    }

    private val _paymentsState by lazyLiveData {
        getPaymentsOperationsConditions()
    }
    val isAccountCreated: LiveData<Boolean> get() = _isAccountCreated
    val paymentsState: LiveData<UiState> get() = _paymentsState

    /** Opens the conditions of [operationsModel], a deposit method's when [isDepositReplenishment]. */
    fun onTooltipClicked(isDepositReplenishment: Boolean, operationsModel: OperationsModel) {
        navigate(
            ProfileDirections.actionConditionsCardOperationsToConditionDetailDialogFragment(
                operationsModel,
                isDepositReplenishment
            )
        )
    }

    suspend fun getPaymentsOperationsConditions(): UiState {
        // Starts as Loading and changes only inside the callbacks, so if handleResponse calls
        // neither of them, Loading is returned.
        var data: UiState = UiState.Loading
        paymentsInteractor.getPaymentsOperationsConditions().handleResponse(
            onFail = { data = UiState.Error }
        ) { operationsConditions ->
            val operationsConditionsModel = operationConditionsModelMapper.map(operationsConditions)
            // Each method list is copied into a new ArrayList before it goes into UiState.Data.
            val depositOperations = ArrayList(operationsConditionsModel.depositMethods)
            val withdrawalOperations = ArrayList(operationsConditionsModel.withdrawalMethods)
            data = UiState.Data(depositOperations, withdrawalOperations)
        }
        return data
    }

    /**
     * Error and Loading carry nothing; Data holds the deposit and withdrawal lists together.
     */
    sealed class UiState {
        object Error : UiState()
        object Loading : UiState()
        data class Data(
            var depositMethods: List<OperationsModel>,
            val withdrawalMethods: List<OperationsModel>
        ) : UiState()
    }
}
