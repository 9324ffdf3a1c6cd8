/*
 * Each call creates a new, empty LiveData for the selected payment method.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.presentation.model.PaymentMethodModel

val selectedPaymentMethodFactory = { MutableLiveData<PaymentMethodModel?>() }
