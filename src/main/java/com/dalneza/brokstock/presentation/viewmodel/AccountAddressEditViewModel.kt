/*
 * Loads the address form fields for account opening, exposes them as screen state and posts the
 * user's values back. getAddressFields asks the interactor for fields keyed by the current
 * addressModel's metadata. It maps each entity to a FieldModel and caches the list while emitting
 * State.Data. next sends id/value pairs, defaulting to that cached list; on success it sets up
 * step analytics, advances the account-creation flow and navigates to the applicant form. A failed
 * load becomes State.Error and a failed send becomes State.SendError.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.fragment.OpenAccountInitFragmentDirections
import com.dalneza.brokstock.presentation.fragment.ResourceNavGraphDirections

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalneza.brokstock.domain.entity.AddressFieldEntity
import com.dalneza.brokstock.domain.entity.AddressFieldsEntity
import com.dalneza.brokstock.domain.entity.AddressFieldsPostEntity
import com.dalneza.brokstock.domain.entity.FieldEntity
import com.dalneza.brokstock.domain.interactor.OpenAccountInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.AccountScreen
import com.dalneza.brokstock.presentation.model.AddressModel
import com.dalneza.brokstock.presentation.model.FieldModel
import com.dalneza.brokstock.utility.Mapper
import com.dalneza.brokstock.utility.view.AccountCreateApi
import com.dalneza.brokstock.utility.view.AccountCreateApiImpl
import kotlinx.coroutines.launch

class AccountAddressEditViewModel(
    private val openAccountInteractor: OpenAccountInteractor,
    private val mapField: Mapper<FieldEntity, FieldModel>,
    val analyticsManager: AnalyticsManager,
    private val accountCreateApi: AccountCreateApi
) : BaseViewModel() {

    /**
     * The states the screen renders; only Data carries a payload, the mapped field list.
     */
    sealed class State {
        object Idle : State()
        object Loading : State()
        data class Data(val data: List<FieldModel>) : State()
        object Error : State()
        object SendError : State()
        object AddressExist: State()
    }

    /**
     * Read when getAddressFields runs; if it is still null, the request goes out with null
     * metadata.
     */
    var addressModel: AddressModel? = null
    /**
     * Starts as Loading, so observers show progress before the first response arrives.
     */
    private val _data: MutableLiveData<State> by lazy {
        MutableLiveData<State>(State.Loading)
    }
    val data: LiveData<State> get() = _data
    var isAddressExist : Boolean = false

    /**
     * Keeps the last mapped field list, so next() can post it without the caller passing any data.
     */
    private val _dataSaved: MutableLiveData<List<FieldModel>> by lazy {
        MutableLiveData<List<FieldModel>>()
    }

    fun getAddressFields() = viewModelScope.launch {
        handleResponse(
            response = openAccountInteractor.getAddressFields(
                AddressFieldsEntity(
                    metaData = addressModel?.metadata
                )
            ), error = {
                _data.value = State.Error
            }, success = {
                it.fields.run {
                    // Maps each FieldEntity to one FieldModel, keeping the server's order.
                    map {
                        mapField.map(it)
                    }
                }.also {
                    // The cache is written before State.Data is emitted, so a next() started from
                    // that state sees the same list.
                    _dataSaved.value = it
                    _data.value = State.Data(data = it)

                }
            }
        )
    }

   /**
    * The default is evaluated at call time; before any fields load, it is an empty list and an
    * empty field set is posted.
    */
   fun next(dataList: List<FieldModel> = _dataSaved.value.orEmpty()) = viewModelScope.launch {
        handleResponse(
            response = openAccountInteractor.postAddressFields(
                data = AddressFieldsPostEntity(
                    fields = dataList.map { AddressFieldEntity(id = it.id, value = it.value) }
                )
            ), error = {
                _data.value = State.SendError
            }, success = {
                _data.value = State.Idle
                accountCreateApi.setCallingStep{ screen: AccountScreen ->
                    analyticsManager.logEvent(
                        name = AnalyticsManager.EventName.ACCOUNT_STEPS_RECEIVED,
                        AnalyticsManager.ParamName.STEPS to AccountCreateApiImpl._steps.map { it.stepName }.joinToString()
                    )
                    // Runs for each screen the flow reports, logging it right after the full step
                    // list.
                    analyticsManager.logEvent(
                        name = AnalyticsManager.EventName.ACCOUNT_STEP_WAS_SHOWN,
                        AnalyticsManager.ParamName.STEP to screen.toString()
                    )
                }
                accountCreateApi.goNextStep { }
                navigate(
                    directions = ResourceNavGraphDirections.actionGlobalToOpenAccountApplicantFormFragment(),
                    popBackstack = true
                )
            }
        )
    }
}
