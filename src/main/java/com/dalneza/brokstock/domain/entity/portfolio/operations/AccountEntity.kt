/*
 * Holds one account record that Gson fills from JSON, with @SerializedName binding each property
 * to its key. equals, hashCode and toString all work from the same seven fields. Gson sets the
 * private fields by reflection, only name can be read from outside, and nothing in the class
 * writes a field after parsing. The lateinit strings must be set before any of these three methods
 * runs, because each method reads them unconditionally.
 */
package com.dalneza.brokstock.domain.entity.portfolio.operations

import com.google.gson.annotations.SerializedName

class AccountEntity {
    @SerializedName("id")
    private var id: Long = 0

    @SerializedName("currencyCode")
    private lateinit var currencyCode: String

    @SerializedName("executionType")
    private var executionType: Int = 0

    @SerializedName("isHedge")
    private var isHedge = false

    @SerializedName("isMargin")
    private var isMargin = false

    @SerializedName("name")
    lateinit var name: String
        private set

    @SerializedName("type")
    private lateinit var type: String

    /**
     * Returns true for the same instance and false for null or any other type; otherwise every one
     * of the seven fields must match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is AccountEntity) {
            val that = other as AccountEntity?
            return this.id == that!!.id && this.currencyCode == that.currencyCode &&
                    this.executionType == that.executionType &&
                    this.isHedge == that.isHedge &&
                    this.isMargin == that.isMargin &&
                    this.name == that.name &&
                    this.type == that.type
        }
        return false
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 at each step, so equal
     * accounts hash alike, and Int overflow wraps silently. Booleans add 1 or 0. For example, id 2
     * leaves the running value at 2, and the next step makes it 2*31 + currencyCode.hashCode().
     */
    override fun hashCode(): Int {
        val PRIME = 31
        var result = 0
        result = result * PRIME + (id.hashCode())
        result = result * PRIME + currencyCode.hashCode()
        result = result * PRIME + executionType
        result = result * PRIME + if (isHedge) 1 else 0
        result = result * PRIME + if (isMargin) 1 else 0
        result = result * PRIME + name.hashCode()
        result = result * PRIME + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccountEntity(id=$id, " +
                "currencyCode=$currencyCode, " +
                "executionType=$executionType, " +
                "isHedge=$isHedge, " +
                "isMargin=$isMargin, " +
                "name=$name, " +
                "type=$type)"
    }
}
