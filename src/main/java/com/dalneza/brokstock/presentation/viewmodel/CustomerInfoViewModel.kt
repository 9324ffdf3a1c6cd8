/*
 * Holds a customer's info as LiveData: other code in the module writes the internal mutable
 * _customerInfoModel, and observers read it through the read-only customerInfoModel.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.data.network.ServiceInterceptor
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.CustomerInfoModel

class CustomerInfoViewModel(
    private val serviceInterceptor: ServiceInterceptor
) : BaseViewModel() {

    /**
     * Internal rather than private, so code in this module can post values to it.
     */
    internal val _customerInfoModel = MutableLiveData<CustomerInfoModel>()
    val customerInfoModel: LiveData<CustomerInfoModel> = _customerInfoModel
}
