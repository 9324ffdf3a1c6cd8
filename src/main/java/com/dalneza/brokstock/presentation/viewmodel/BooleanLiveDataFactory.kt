package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

// Singletons for initial values
val cancelProBusy = { MutableLiveData(false) }
/**
 * Each call builds a new LiveData starting at false, so holders never share busy state.
 */
val finalizeFxBusy = { MutableLiveData(false) }
val withdrawBusyFactory = { MutableLiveData(false) }
