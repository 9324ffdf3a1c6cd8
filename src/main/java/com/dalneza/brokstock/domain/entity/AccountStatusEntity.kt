/*
 * Lists account statuses; Gson maps the strings pending, error and ready to the first three
 * constants.
 */
package com.dalneza.brokstock.domain.entity

import com.google.gson.annotations.SerializedName

enum class AccountStatusEntity {

    @SerializedName("pending") PENDING,
    @SerializedName("error") ERROR,
    @SerializedName("ready") READY,

    ACCOUNT_EXIST_OR_UNDEFINED
}
