/*
 * Rebuilds the withdrawal UI state when the selected bank account id (id 0) or the selected card
 * id (id 1) changes. The new id goes straight into the owner's combineUiState. The loading flag,
 * methods and limits, the selected method and the other id are read from their current values.
 */
package unnamed

import com.dalneza.brokstock.utility.updateValue
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class WithdrawStateObserver(
    private val id: Int,
    private val target: MediatorLiveData<Any?>,
    private val source: PaymentsUiStateCapture
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (id) {
            0 -> {
                val selectedBankAccountId = value as Long?
                val state = source.owner.combineUiState(
                    source.owner._methodsAndLimitsIsLoading.value,
                    source.owner._withdrawMethodsAndLimits.value,
                    source.owner._selectedMethod.value,
                    source.owner.sharedDataViewModel.selectedCardId.value,
                    selectedBankAccountId
                )
                // When combineUiState returns null, the target keeps its last state instead of
                // receiving null.
                if (state != null) {
                    target.updateValue(state)
                }
            }
            1 -> {
                // The card id goes in the fourth argument and the bank account id in the fifth,
                // the same order as in branch 0.
                val selectedCardId = value as Long?
                val state = source.owner.combineUiState(
                    source.owner._methodsAndLimitsIsLoading.value,
                    source.owner._withdrawMethodsAndLimits.value,
                    source.owner._selectedMethod.value,
                    selectedCardId,
                    source.owner.sharedDataViewModel.selectedBankAccountId.value
                )
                if (state != null) {
                    target.updateValue(state)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
