/*
 * Builds the help screen's list of support rows from the contacts returned by the profile
 * interactor, and exposes it as UI state together with one-shot events for dialing a phone and
 * opening email. Loading maps the contacts entity to a model, then pairs each row with its layout
 * and click action. Taps either navigate or post a value to one of the two event streams.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.lazyLiveData

import androidx.navigation.ActionOnlyNavDirections
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.ProfileDirections
import com.dalneza.brokstock.`ProfileDirections$ActionHelpFragmentToLiveTexChatFragment` as ActionHelpFragmentToLiveTexChatFragment
import com.dalneza.brokstock.domain.entity.ContactsEntity
import com.dalneza.brokstock.domain.interactor.ProfileInteractor
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.ContactsModel
import com.dalneza.brokstock.presentation.universalitems.ChatAdapterItem
import com.dalneza.brokstock.presentation.universalitems.DeveloperAdapterItem
import com.dalneza.brokstock.presentation.universalitems.EmailAdapterItem
import com.dalneza.brokstock.presentation.universalitems.PhoneAdapterItem
import com.dalneza.brokstock.utility.Mapper
import com.dalneza.brokstock.utility.SingleLiveEvent

class HelpViewModel(
    private val interactor: ProfileInteractor,
    private val mapper: Mapper<ContactsEntity, ContactsModel>
) : BaseViewModel() {

    /**
     * Loading comes before contacts arrive, Data holds the ordered rows, and Error is used when
     * the response is not a ContactsEntity.
     */
    sealed class StateUI {
        object Loading : StateUI()
        data class Data(val items: List<UniversalListAdapter.ListAdapterClass>) : StateUI()
        object Error : StateUI()
    }

    // Starts in Loading and is filled with the support contacts once loaded
    internal val _stateUI by lazyLiveData(StateUI.Loading) { getSupportContacts() }

    /**
     * Carries the number to dial, prefixed with a plus, as a single event per tap.
     */
    val _dialPhoneEvent = SingleLiveEvent<String>()

    /**
     * Carries the support email address, posted only while the state is Data.
     */
    val _openEmailEvent = SingleLiveEvent<String>()

    /**
     * Any handleResponse result other than a ContactsEntity becomes Error. Otherwise rows are
     * built in a fixed order: chat, developer report, one row per phone, then email, so two phones
     * give five rows.
     */
    private suspend fun getSupportContacts(): StateUI {
        return when (val contacts = handleResponse(interactor.getContacts())) {
            is ContactsEntity -> {
                val universalList = mutableListOf<UniversalListAdapter.ListAdapterClass>()
                val supportModel = mapper.map(contacts)

                universalList.add(
                    UniversalListAdapter.ListAdapterClass(
                        ChatAdapterItem {
                            // Ignores taps unless the state is Data, and opens the chat with
                            // supportStart and null.
                            if (_stateUI.value is StateUI.Data) {
                                navigate(
                                    ActionHelpFragmentToLiveTexChatFragment(
                                        supportModel.supportStart,
                                        null
                                    )
                                )
                            }
                        },
                        R.layout.chat_item
                    )
                )
                universalList.add(
                    UniversalListAdapter.ListAdapterClass(
                        DeveloperAdapterItem {
                            // Unlike chat and email, this tap is not gated on the Data state.
                            navigate(ActionOnlyNavDirections(R.id.action_helpFragment_to_developerReportFragment))
                        },
                        R.layout.developer_item
                    )
                )

                val phones = supportModel.phones
                universalList.addAll(phones.map { phone ->
                    UniversalListAdapter.ListAdapterClass(
                        PhoneAdapterItem(phone.title, phone.phoneNumberFormatted) {
                            // Uses phoneNumber rather than the formatted text shown in the row,
                            // with a plus added, so "123" is posted as "+123".
                            _dialPhoneEvent.value = "+" + phone.phoneNumber
                        },
                        R.layout.help_phone_item
                    )
                })

                universalList.add(
                    UniversalListAdapter.ListAdapterClass(
                        EmailAdapterItem(supportModel.email) {
                            if (_stateUI.value is StateUI.Data)
                                _openEmailEvent.value = supportModel.email
                        },
                        R.layout.email_item
                    )
                )

                StateUI.Data(universalList)
            }
            else -> StateUI.Error
        }
    }

}
