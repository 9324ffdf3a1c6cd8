package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.Observer

class TradingDataVolumeObserver<T>(
    private val scope: TradingDataScope
) : Observer<T> {
    override fun onChanged(it: T) {
        // The cast throws unless the emitted value is a non-null Boolean.
        val preFilled = it as Boolean
        // Does nothing until trading data holds a value.
        scope.viewModel.tradingData.value?.let { tradingData ->
            // Re-applies either the current amount or the current volume to the shared selection
            scope.viewModel.sharedDataViewModel.apply {
                if (preFilled) updateSelectedVolumeOrAmount(amount = tradingData.selectedAmount)
                else updateSelectedVolumeOrAmount(volume = tradingData.selectedVolume)
            }
        }
    }
}
