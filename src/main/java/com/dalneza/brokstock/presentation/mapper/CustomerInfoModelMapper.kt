package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.utility.formatNormalizedPhoneNumber
import android.content.Context
import com.dalneza.brokstock.domain.entity.CustomerInfoEntity
import com.dalneza.brokstock.presentation.model.CustomerInfoModel
import com.dalneza.brokstock.utility.Mapper
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

class CustomerInfoModelMapper(context: Context) : Mapper<CustomerInfoEntity, CustomerInfoModel> {
    /**
     * Created on the first map call and shared by later calls on this instance.
     */
    private val phoneNumberUtil: PhoneNumberUtil by lazy {
        PhoneNumberUtil.createInstance(context)
    }

    override fun map(inResult: CustomerInfoEntity): CustomerInfoModel {

        return CustomerInfoModel(
            id = inResult.customerId,
            phoneNumberFormatted = phoneNumberUtil.formatNormalizedPhoneNumber(inResult.phoneNumber),
            name = inResult.fullNameLocal.takeIf { !it.isNullOrBlank() },
            allowReferral = inResult.allowReferral,
            ticketNotifications = inResult.ticketNotifications,
            allowFinanceActions = inResult.allowFinanceActions
        )

    }
}
