/*
 * Maps a support phone entry to its presentation model. It keeps the raw number and the display
 * number, and adds a version formatted with libphonenumber.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.utility.formatNormalizedPhoneNumber
import android.content.Context
import com.dalneza.brokstock.domain.entity.ContactsPhoneEntity
import com.dalneza.brokstock.presentation.model.ContactsPhoneModel
import com.dalneza.brokstock.utility.Mapper
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

class ContactsPhoneModelMapper(context: Context) : Mapper<ContactsPhoneEntity, ContactsPhoneModel> {

    /**
     * The PhoneNumberUtil is lazy, so it is created on the first map call and not when the mapper
     * is built, and the same instance is used for later calls.
     */
    private val phoneNumberUtil: PhoneNumberUtil by lazy {
        PhoneNumberUtil.createInstance(context)
    }

    override fun map(entity: ContactsPhoneEntity): ContactsPhoneModel {

        return ContactsPhoneModel(entity.title, entity.phone, phoneNumberUtil.formatNormalizedPhoneNumber(entity.phone), entity.displayPhone)
    }
}
