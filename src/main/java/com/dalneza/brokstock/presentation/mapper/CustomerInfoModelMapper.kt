/*
 * Builds the customer profile model. It formats the phone number with a lazily created
 * libphonenumber util, drops a blank local name and copies the permission and notification flags.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.utility.formatNormalizedPhoneNumber
import android.content.Context
import com.dalneza.brokstock.domain.entity.CustomerInfoEntity
import com.dalneza.brokstock.presentation.model.CustomerInfoModel
import com.dalneza.brokstock.utility.Mapper
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

class CustomerInfoModelMapper(context: Context) : Mapper<CustomerInfoEntity, CustomerInfoModel> {
    /**
     * The util is created the first time map runs and is then used for every later mapping by this
     * mapper.
     */
    private val phoneNumberUtil: PhoneNumberUtil by lazy {
        PhoneNumberUtil.createInstance(context)
    }

    override fun map(input: CustomerInfoEntity): CustomerInfoModel {

        return CustomerInfoModel(
            id = input.customerId,
            phoneNumberFormatted = phoneNumberUtil.formatNormalizedPhoneNumber(input.phoneNumber),
            name = input.fullNameLocal.takeIf { !it.isNullOrBlank() },
            allowReferral = input.allowReferral,
            ticketNotifications = input.ticketNotifications,
            allowFinanceActions = input.allowFinanceActions
        )

    }
}
