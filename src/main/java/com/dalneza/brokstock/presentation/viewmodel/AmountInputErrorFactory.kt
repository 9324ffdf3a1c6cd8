package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

// Singletons for initial LiveData values
val amountInputErrorFactory = { MutableLiveData<Int?>() }
