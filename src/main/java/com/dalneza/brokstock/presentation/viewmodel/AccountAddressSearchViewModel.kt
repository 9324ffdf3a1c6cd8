/*
 * Turns a stream of text changes into address-search states exposed as LiveData. Each change first
 * sets Loading. An empty query then settles on Idle and a one- or two-character query on Empty;
 * neither is sent. Longer queries go to the interactor, and any earlier lookup still running is
 * cancelled. The lookup ends in Error, in Empty, or in Data whose address fields navigate to the
 * edit screen when clicked.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalneza.brokstock.domain.entity.AddressEntity
import com.dalneza.brokstock.domain.interactor.OpenAccountInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.fragment.AccountAddressSearchFragmentDirections
import com.dalneza.brokstock.presentation.model.AddressFieldModel
import com.dalneza.brokstock.presentation.model.AddressModel
import com.dalneza.brokstock.presentation.model.AddressesModel
import com.dalneza.brokstock.presentation.model.WatermarkModel
import com.dalneza.brokstock.utility.Mapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class AccountAddressSearchViewModel(
        private val openAccountInteractor: OpenAccountInteractor,
        private val addressesMapper: Mapper<AddressEntity, AddressModel>,
        private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    /**
     * Starts as Idle, so observers see a defined state before any text arrives.
     */
    private val _data by lazy { MutableLiveData<AccountAddressSearchViewModel.State>(AccountAddressSearchViewModel.State.Idle) }
    val data: LiveData<State> get() = _data

    /**
     * Holds only the latest lookup, so a newer query can cancel it.
     */
    private var searchJob: Job? = null

    /**
     * Each call launches another collection in viewModelScope, so it should be called once per
     * text flow. For example, "ab" gives Loading and then Empty with no request, while "abc" gives
     * Loading, which remains until the lookup answers.
     */
    fun watchTextSearch(textChanges: Flow<CharSequence>) {
        textChanges
                .onEach { _data.value = State.Loading }
                // Queries shorter than three characters are not sent; the state shows why.
                .filter { query ->
                    if (query.isEmpty()) {
                        _data.value = State.Idle
                    } else if (query.length < 3) {
                        _data.value = State.Empty
                    }
                    query.length >= 3
                }
                .onEach { query ->
                    Timber.d("next text: $query")
                    requestAddress(query)
                }
                .launchIn(viewModelScope)
    }

    /**
     * A null model is passed through unchanged to the edit screen's arguments; each search result
     * also uses this as its click callback.
     */
    fun openEditAddressScreen(data: AddressModel?) {
        analyticsManager.logEvent(AnalyticsManager.EventName.ACCOUNT_ADDRESS_MANUAL_BTN)
        navigate(AccountAddressSearchFragmentDirections.actionAccountAddressSearchFragmentToAccountAddressEditFragment(data))
    }

    private fun requestAddress(charSequence: CharSequence) {
        // Cancelling first stops a slower, older response from overwriting the state of a newer
        // query.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // The first lambda turns a failed lookup into Error, and the second maps a successful
            // result.
            handleResponse(openAccountInteractor.getAddress(charSequence.toString()), { _data.value = State.Error })
            { handlerResult ->
                if (handlerResult.addresses.isEmpty()) {
                    _data.value = State.Empty
                } else {
                    // Each entity is mapped and paired with a callback that opens the edit screen
                    // for that address; the watermark keeps only the icon path.
                    _data.value =
                            State.Data(data = AddressesModel(
                                    handlerResult.addresses.map { entity ->
                                        AddressFieldModel(addressesMapper.map(entity),
                                                { address -> openEditAddressScreen(address) })
                                    }, WatermarkModel(handlerResult.watermark.iconPath)))
                }
            }
        }
    }

    sealed class State {
        object Empty : State()
        object Idle : State()
        object Loading : State()
        object Error : State()
        data class Data(val data: AddressesModel) : State()
    }
}
