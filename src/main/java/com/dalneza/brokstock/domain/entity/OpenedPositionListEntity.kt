/*
 * Holds the open positions of one account as read from JSON by Gson, along with the account
 * currency, an execution type id, a hedge flag and a list of gift stocks. Gson sets all fields by
 * reflection. The hedge flag and gifts have no getters, so they show up only through equals,
 * hashCode and toString.
 */
package com.dalneza.brokstock.domain.entity

import com.google.gson.annotations.SerializedName

class OpenedPositionListEntity {
    @SerializedName("accountID")
    var accountId: Long = 0
        private set
    /**
     * This field is private and has no getter, so callers cannot read it directly.
     */
    private var isHedge = false
    lateinit var positions: List<OpenedPositionEntity>
        private set
    lateinit var currencyCode: String
        private set
    /**
     * Gson maps the JSON key "executionType" to this id.
     */
    @SerializedName("executionType")
    var executionTypeId = 0
        private set
    private lateinit var gifts: List<PortfolioGiftStockEntity>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenedPositionListEntity) return false

        if (accountId != other.accountId) return false
        if (isHedge != other.isHedge) return false
        // List equality compares positions element by element and in order, using
        // OpenedPositionEntity.equals.
        if (positions != other.positions) return false
        if (currencyCode != other.currencyCode) return false
        if (executionTypeId != other.executionTypeId) return false
        if (gifts != other.gifts) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + if (isHedge) 1 else 0
        result = 31 * result + positions.hashCode()
        result = 31 * result + currencyCode.hashCode()
        result = 31 * result + executionTypeId
        result = 31 * result + gifts.hashCode()
        return result
    }

    override fun toString(): String {
        return "OpenedPositionListEntity(accountId=$accountId, isHedge=$isHedge, positions=$positions, " +
                "currencyCode=$currencyCode, executionTypeId=$executionTypeId, gifts=$gifts)"
    }
}
