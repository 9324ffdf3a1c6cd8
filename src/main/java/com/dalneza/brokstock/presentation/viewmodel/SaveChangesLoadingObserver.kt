/*
 * Recomputes the shared save-changes state whenever the loading flag changes, pairing the new
 * value with the model's current error value, so setting loading to true hides a standing error.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.updateValue

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.viewmodel.PortfolioDetailedEntitySharedViewModel.SaveChangesUiState

class SaveChangesLoadingObserver<T>(
    val mediator: MediatorLiveData<SaveChangesUiState>,
    val model: PortfolioDetailedEntitySharedViewModel
) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        mediator.updateValue(
            model.compileSaveChangesUiState(t, model.isSaveChangesError.value)
        )
    }
}
