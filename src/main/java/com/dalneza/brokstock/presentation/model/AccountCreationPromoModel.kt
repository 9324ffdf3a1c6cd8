/*
 * Parcelable promo title and option list that @Parcelize lets travel in Bundles.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountCreationPromoModel(
    val title: String,
    val options: List<PromoOptionModel>,
) : Parcelable
