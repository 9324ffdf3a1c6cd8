/*
 * Maps support contact details for display. The email and ticket notification flag are copied,
 * each phone goes through the injected phone mapper, and the optional support start in epoch
 * seconds becomes a Date.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.ContactsEntity
import com.dalneza.brokstock.domain.entity.ContactsPhoneEntity
import com.dalneza.brokstock.presentation.model.ContactsModel
import com.dalneza.brokstock.presentation.model.ContactsPhoneModel
import com.dalneza.brokstock.utility.Mapper
import java.util.Date
import java.util.concurrent.TimeUnit

class ContactsModelMapper(private val contactsPhoneMapper: Mapper<ContactsPhoneEntity, ContactsPhoneModel>) : Mapper<ContactsEntity, ContactsModel> {

    override fun map(entity: ContactsEntity): ContactsModel {

        // When the support start is null the date is null; otherwise seconds become milliseconds,
        // so 60 gives a Date 60000 ms after the epoch.
        return ContactsModel(entity.email, entity.phones.map { contactsPhoneMapper.map(it) }, entity.ticketNotifications, entity.supportStart?.let { Date(TimeUnit.SECONDS.toMillis(entity.supportStart.toLong())) })
    }
}
