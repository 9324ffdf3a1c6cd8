/*
 * Payment page and result URLs plus a nullable signature; @Parcelize generates Parcelable code.
 */
package com.dalneza.brokstock.domain.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PaymentSignatureEntity(
    val paymentPageUrl: String,
    private val signature: String?,
    val successUrl: String,
    val failUrl: String
) : Parcelable
