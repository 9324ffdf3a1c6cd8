/*
 * Parcelable wrapper so a list of account models travels as one Bundle value.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountListModel(
    val accounts: List<AccountModel>
) : Parcelable
