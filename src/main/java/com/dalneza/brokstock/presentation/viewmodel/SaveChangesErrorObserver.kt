/*
 * Recomputes the shared save-changes state whenever the error flag changes, pairing the new error
 * value with the model's current loading value and passing the result to the mediator.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.updateValue

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.viewmodel.PortfolioDetailedEntitySharedViewModel.SaveChangesUiState

class SaveChangesErrorObserver<T>(
    val mediator: MediatorLiveData<SaveChangesUiState>,
    val model: PortfolioDetailedEntitySharedViewModel
) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        mediator.updateValue(
            model.compileSaveChangesUiState(model.isSaveChangesLoading.value, t)
        )
    }
}
