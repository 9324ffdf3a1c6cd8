/*
 * Holds LiveData shared between account settings screens: the account passed as arguments, the
 * initial and selected execution type and leverage level, and the leverage levels list.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.domain.entity.AccountExecutionType
import com.dalneza.brokstock.presentation.base.SharedDataViewModel
import com.dalneza.brokstock.presentation.model.AccountModel

class AccountSettingsSharedViewModel : SharedDataViewModel() {

    val accountSettingsFragmentArgs = MutableLiveData<AccountModel>()
    val _selectedExecutionType by lazy { MutableLiveData<AccountExecutionType>() }
    val _initExecutionType by lazy { MutableLiveData<AccountExecutionType>() }
    val _initLeverageLevel by lazy { MutableLiveData<Int>() }
    val _selectedLeverageLevel by lazy { MutableLiveData<Int>() }
    /**
     * Starts as an empty list rather than null, so it has a value before any levels are set.
     */
    val _leverageLevelsList by lazy { MutableLiveData<List<Int>>(emptyList()) }
}
