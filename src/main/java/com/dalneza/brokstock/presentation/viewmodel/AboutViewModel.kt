/*
 * Exposes the app version name as read-only LiveData holding a fixed string set at construction.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.presentation.base.BaseViewModel

class AboutViewModel : BaseViewModel() {
    val appVersionName: LiveData<String> = MutableLiveData("1.0.0")
}
