/*
 * Pairs one incoming loading flag with the other stored flag and the spotlight setting, writing
 * the result to the target until it becomes true. Id 0 combines the value with the data flag, and
 * id 1 combines it with the banners flag.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

// Sets the target once both loading flags are done and the spotlight is enabled.
private class LoadingCombiner(
    private val id: Int,
    private val target: MediatorLiveData<Boolean>,
    private val viewModel: CollectionsViewModel
) :
    Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (id) {
            0 -> {
                // A null or non-Boolean value makes this cast throw.
                val value = o as Boolean
                // If the value is true, data loading is done and spotlight is on, the target
                // becomes true and later updates are skipped; with spotlight off it stays false.
                if (target.value != true) target.value =
                    value && viewModel._dataLoadingDone.value == true && viewModel.clientInteractor.isSpotlightEnabled()
            }
            1 -> {
                val value = o as Boolean
                if (target.value != true) target.value =
                    value && viewModel._bannersLoadingDone.value == true && viewModel.clientInteractor.isSpotlightEnabled()
            }
            else -> throw NullPointerException()
        }
    }
}
