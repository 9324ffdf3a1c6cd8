/*
 * Turns a support-contacts entity into its display model. The email and raw phone are kept as they
 * are, and a formatted phone string is added. The optional support start is converted from seconds
 * to a Date.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.utility.formatNormalizedPhoneNumber
import android.content.Context
import com.dalneza.brokstock.domain.entity.SupportContactsEntity
import com.dalneza.brokstock.presentation.model.SupportContactsModel
import com.dalneza.brokstock.utility.Mapper
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.Lazy

class SupportContactsModelMapper(context: Context) : Mapper<SupportContactsEntity, SupportContactsModel> {

    /**
     * The lazy delegate builds the phone library instance on the first map call, not in the
     * constructor. That instance is then reused by every later call on this mapper, and the
     * captured context is only used at that first call.
     */
    private val phoneNumberUtilDelegate: Lazy<PhoneNumberUtil> = lazy { PhoneNumberUtil.createInstance(context) }

    /**
     * A null supportStart gives a null Date. Otherwise it is widened to Long before scaling, so
     * 3600 becomes a Date 3_600_000 ms after the epoch.
     */
    override fun map(src: SupportContactsEntity) =
        SupportContactsModel(
            email = src.email,
            phoneNumber = src.phone,
            phoneNumberFormatted = phoneNumberUtilDelegate.value.formatNormalizedPhoneNumber(src.phone
            ),
            // Support start is delivered in seconds
            supportStart = src.supportStart?.let { Date(TimeUnit.SECONDS.toMillis(it.toLong())) }
        )
}
