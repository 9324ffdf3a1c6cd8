/*
 * Customer profile data in which phoneNumber, customerId and allowReferral are required and the
 * rest may be null.
 */
package com.dalneza.brokstock.domain.entity

import com.google.gson.annotations.SerializedName

/**
 * When Gson fills this class, it reads fullNameLocal from the JSON key fullNameLocale because of
 * the SerializedName annotation.
 */
data class CustomerInfoEntity(
    val phoneNumber: String,
    val customerId: String,
    @SerializedName(value = "fullNameLocale")
    val fullNameLocal: String?,
    val fullNameEn: String?,
    val allowReferral: Boolean,
    val ticketNotifications: Int?,
    val allowFinanceActions: Boolean?
)
