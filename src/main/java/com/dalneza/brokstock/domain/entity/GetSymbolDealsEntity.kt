/*
 * Names a symbol and an optional account; Gson writes and reads accountId under the key accountID.
 */
package com.dalneza.brokstock.domain.entity

import com.google.gson.annotations.SerializedName

data class GetSymbolDealsEntity(
    @SerializedName("accountID")
    val accountId: Long?,
    val symbol: String
)
