/*
 * Holds complaint state shared across flow steps: the ticket type list and the chosen type.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.domain.entity.TicketTypeEntity
import com.dalneza.brokstock.presentation.base.SharedDataViewModel

class ComplainsSharedViewModel : SharedDataViewModel() {

    internal val _ticketTypes by lazy { MutableLiveData<List<TicketTypeEntity>>() }
    internal val _selectedTicketType by lazy { MutableLiveData<TicketTypeEntity>() }

    /**
     * Other classes can write through the internal mutable fields but only read the selection
     * here.
     */
    val selectedTicketType: LiveData<TicketTypeEntity> get() = _selectedTicketType
}
