/*
 * Backs a profile screen: it loads customer info into a state LiveData and uses it to build the
 * menu items for three tabs. The state LiveData is built with lazyLiveData from an initial Loading
 * value and getCustomerInfo. loadPositionData builds a tab's items only after that state holds
 * Data. Promo bonus events are exposed as a mapped flow, and account refreshes run in
 * viewModelScope.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.lazyLiveData

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.CustomerInfoEntity
import com.dalneza.brokstock.domain.entity.EventEntity
import com.dalneza.brokstock.domain.interactor.ProfileInteractor
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.base.FlowViewModel
import com.dalneza.brokstock.presentation.model.CustomerInfoModel
import com.dalneza.brokstock.presentation.model.EventModel
import com.dalneza.brokstock.presentation.model.ProfileItemModel
import com.dalneza.brokstock.utility.Mapper
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

class ProfileViewModel(
	private val interactor: ProfileInteractor,
	private val customerInfoMapper: Mapper<CustomerInfoEntity, CustomerInfoModel>,
	private val eventModelMapper: Mapper<EventEntity, EventModel>,
	internal val clientManager: ClientManager,
) : FlowViewModel<PaymentsSharedViewModel>() {

	/**
	 * Set to true the first time customer info maps successfully and never reset here.
	 */
	private val _dataLoadingDone = MutableLiveData<Boolean>()

	val _items by lazy {
		MutableLiveData<List<ProfileItemModel>>()
	}

	/**
	 * Starts as Loading. Its later value comes from getCustomerInfo, which yields either Data or
	 * Error.
	 */
	val _customerInfoState by lazyLiveData(
		CustomerInfoState.Loading
	) {
		getCustomerInfo()
	}

	/**
	 * Selected tab index, defaulting to the first tab.
	 */
	val _tabPosition by lazy {
		MutableLiveData(0)
	}

	// region EVENTS
	val messageEvents by lazy {
		interactor.ordersPromoBonusChangedEvents().map { eventModelMapper.map(it) }
	}
	// endregion

	suspend fun getCustomerInfo(): CustomerInfoState {
		var customerInfo: CustomerInfoModel? = null
		// customerInfo is assigned only if handleResponse runs the block; otherwise it stays null
		// and the result is Error.
		val result = interactor.getCustomerInfo()
		handleResponse(result) {
			customerInfo = customerInfoMapper.map(it)
		}
		return customerInfo?.let {
			// Checking first means the flag is written only once, on the first successful load.
			if (_dataLoadingDone.value != true) _dataLoadingDone.value = true
			CustomerInfoState.Data(it)
		} ?: CustomerInfoState.Error
	}

	fun updateAccountsStatus() {
		viewModelScope.launch {
			clientManager.loadAccounts(false)
		}
	}

	override fun onCleared() {
		Timber.d("ProfileViewModel onCleared")
	}

	// Fills the menu items of the selected tab once customer info has been loaded
	fun loadPositionData(position: Int) {
		// The tab is recorded even when info is not loaded yet, so the chosen position survives
		// until the list can be built.
		if (_tabPosition.value != position) _tabPosition.value = position

		val customerInfoState = _customerInfoState.value as? CustomerInfoState.Data ?: return
		// Compared with == true below, so a null value counts as false.
		val customerInfo = customerInfoState.data.allowFinanceActions

		// For example, position 1 gives five items when finance actions are allowed but only
		// CONDITIONS when they are not. Positions outside 0..2 leave _items unchanged.
		when (position) {
			0 -> {
				val list = mutableListOf<ProfileItemModel>()
				if (customerInfo == true) list.add(ProfileItemModel(R.drawable.ic_profile_friends, R.string.profile_friends, ProfileCall.FRIENDS))
				list.add(ProfileItemModel(R.drawable.ic_profile_gift, R.string.profile_gift, ProfileCall.STOCK))
				_items.value = list
			}
			1 -> {
				val list = mutableListOf<ProfileItemModel>()
				if (customerInfo == true) {
					list.add(ProfileItemModel(R.drawable.ic_profile_income, R.string.profile_income, ProfileCall.REPLENISH))
					list.add(ProfileItemModel(R.drawable.ic_profile_send, R.string.profile_send, ProfileCall.WITHDRAW))
					list.add(ProfileItemModel(R.drawable.ic_profile_clock, R.string.profile_clock, ProfileCall.HISTORY))
					list.add(ProfileItemModel(R.drawable.ic_profile_card, R.string.profile_card, ProfileCall.CARD))
				}
				list.add(ProfileItemModel(R.drawable.ic_profile_info, R.string.profile_info, ProfileCall.CONDITIONS))
				_items.value = list
			}
			2 -> {
				val list = mutableListOf<ProfileItemModel>()
				list.add(ProfileItemModel(R.drawable.ic_profile_office, R.string.profile_office, ProfileCall.ABOUT))
				list.add(ProfileItemModel(R.drawable.ic_profile_about, R.string.profile_about, ProfileCall.APP))
				_items.value = list
			}
		}
	}

	/**
	 * Loading is only the initial value; Error replaces it when no mapped info was produced.
	 */
	sealed class CustomerInfoState {
		data class Data(val data: CustomerInfoModel) : CustomerInfoState()
		object Loading : CustomerInfoState()
		object Error : CustomerInfoState()
	}

	enum class ProfileCall{
		FRIENDS, STOCK, EDUCATION, REPLENISH, WITHDRAW, HISTORY, CARD, CONDITIONS, SETTING, CONTACTS, ABOUT, APP
	}
}
