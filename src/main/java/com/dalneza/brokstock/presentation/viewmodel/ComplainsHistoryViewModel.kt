/*
 * Loads the client's complaint tickets through the interactor, maps each entity to a TicketModel
 * and exposes them with loading and error flags. _tickets is filled by lazyLiveData from
 * loadTickets. refresh reruns the same load on viewModelScope and replaces the list only when the
 * load succeeded. A ticket click navigates to that ticket's chat.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.`ProfileDirections$ActionComplainsHistoryFragmentToComplainChatFragment` as ActionComplainsHistoryFragmentToComplainChatFragment
import com.dalneza.brokstock.utility.lazyLiveData

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalneza.brokstock.domain.entity.TicketEntity
import com.dalneza.brokstock.domain.interactor.ClientInteractor
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.TicketModel
import com.dalneza.brokstock.utility.Mapper
import kotlinx.coroutines.launch

class ComplainsHistoryViewModel(
    private val interactor: ClientInteractor,
    private val mapper: Mapper<TicketEntity, TicketModel>
) : BaseViewModel() {

    val _isLoading: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val _errorLoading: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val _tickets: MutableLiveData<List<TicketModel>> by lazyLiveData { loadTickets() }

    /**
     * Set by the handleResponse callback, because loadTickets returns an empty list on failure
     * too; refresh reads it to tell a failed load from a truly empty one.
     */
    private var lastLoadFailed = false

    private suspend fun loadTickets(): List<TicketModel> {
        _isLoading.value = true
        // Reset on each load so that an earlier failure does not stop refresh from posting new
        // tickets.
        lastLoadFailed = false
        val ticketsResponse = interactor.getTickets()
        val tickets = handleResponse<List<TicketEntity>>(ticketsResponse, {
            lastLoadFailed = true
            // Only flag an error when there is nothing loaded yet to show
            if (_tickets.value == null) {
                _errorLoading.value = true
            }
        })
        val result = tickets?.map { mapper.map(it) }
        _isLoading.value = false
        // A failed response gives null tickets, so the caller gets emptyList here.
        return result ?: emptyList()
    }

    /** Opens the chat of [ticket]. */
    fun onTicketClicked(ticket: TicketModel) {
        navigate(ActionComplainsHistoryFragmentToComplainChatFragment(ticket.id, null))
    }

    fun refresh() {
        // Cleared before reloading; loadTickets sets it again only if no tickets were ever shown.
        _errorLoading.value = false
        viewModelScope.launch {
            val loaded = loadTickets()
            // Keep the tickets already shown when the reload fails
            if (!lastLoadFailed) _tickets.postValue(loaded)
        }
    }
}
