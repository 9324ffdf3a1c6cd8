/*
 * Each call creates a new amount LiveData starting at zero.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import java.math.BigDecimal

val paymentAmountFactory = { MutableLiveData(BigDecimal.ZERO) }
