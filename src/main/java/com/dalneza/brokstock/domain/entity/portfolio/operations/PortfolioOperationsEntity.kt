/*
 * Holds one page of portfolio operations for an account, with paging counters; Gson maps each
 * field from the JSON key named in its @SerializedName annotation.
 */
package com.dalneza.brokstock.domain.entity.portfolio.operations

import com.google.gson.annotations.SerializedName

data class PortfolioOperationsEntity(
    @SerializedName("total")
    val total: Int,
    @SerializedName("page")
    val page: Int,
    @SerializedName("perPage")
    val perPage: Int,
    @SerializedName("lastPage")
    val lastPage: Int,
    @SerializedName("account")
    val account: AccountEntity,
    @SerializedName("operations")
    val operations: ArrayList<OperationsEntity>
)
