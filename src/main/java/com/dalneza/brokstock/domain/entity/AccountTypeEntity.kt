/*
 * Describes one account type: currencies with a default, leverage options, instruments, hedge
 * default, execution and spread. Every field is private and has no accessor, so outside code sees
 * it only through equals, hashCode, toString or reflection. equals and hashCode visit the same 13
 * fields in the same order, which keeps equal objects hashing alike. Most object fields are
 * lateinit, so these three methods throw UninitializedPropertyAccessException if any of those
 * fields was never assigned.
 */
package com.dalneza.brokstock.domain.entity

import com.google.gson.annotations.SerializedName

class AccountTypeEntity {
    private var id: Long = 0

    private lateinit var currencies: List<AccountCurrencyEntity>
    private var defaultCurrency: Int = 0
    private lateinit var name: String
    private lateinit var title: String

    private lateinit var leverage: String
    private var defaultLeverages: Int = 0
    private lateinit var leverages: List<Int>

    /**
     * The serialized name matches the field name, so the JSON key is the same with or without the
     * annotation.
     */
    @SerializedName("instrumentsAmount")
    private var instrumentsAmount: Int = 0
    private lateinit var instruments: List<AccountInstrumentEntity>

    private var defaultHedge: Int = 0
    private lateinit var execution: String
    private lateinit var spread: String

    /**
     * Compares all 13 fields, including the Int defaults, so two types that differ only in
     * defaultHedge are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountTypeEntity) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (title != other.title) return false
        if (instrumentsAmount != other.instrumentsAmount) return false
        if (instruments != other.instruments) return false
        if (spread != other.spread) return false
        if (leverage != other.leverage) return false
        if (execution != other.execution) return false
        if (currencies != other.currencies) return false
        if (defaultCurrency != other.defaultCurrency) return false
        if (leverages != other.leverages) return false
        if (defaultLeverages != other.defaultLeverages) return false
        if (defaultHedge != other.defaultHedge) return false

        return true
    }

    /**
     * Int fields are added as they are, since an Int's hash is its own value. Long id starts with
     * Long.hashCode, so id = 1 gives 1. The products wrap silently on Int overflow.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + instrumentsAmount
        result = 31 * result + instruments.hashCode()
        result = 31 * result + spread.hashCode()
        result = 31 * result + leverage.hashCode()
        result = 31 * result + execution.hashCode()
        result = 31 * result + currencies.hashCode()
        result = 31 * result + defaultCurrency
        result = 31 * result + leverages.hashCode()
        result = 31 * result + defaultLeverages
        result = 31 * result + defaultHedge
        return result
    }

    override fun toString(): String {
        return "AccountTypeEntity(id=$id, name=$name, " +
                "title=$title, instrumentsAmount=$instrumentsAmount, instruments=$instruments," +
                " spread=$spread, leverage=$leverage, execution=$execution," +
                " currencies=$currencies, defaultCurrency=$defaultCurrency, leverages=$leverages," +
                " defaultLeverages=$defaultLeverages, defaultHedge=$defaultHedge)"
    }

}
