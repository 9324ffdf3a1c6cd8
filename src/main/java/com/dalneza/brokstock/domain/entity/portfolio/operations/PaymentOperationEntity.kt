/*
 * Holds one payment operation parsed from JSON: status, amount, commission, type, instrument name,
 * invoice id and currency, all with private setters so that only Gson fills them. equals, hashCode
 * and toString cover all seven fields in the same order, so equal payments hash alike. amount and
 * commission are BigDecimal, so scale counts and 5.0 compares unequal to 5.00. The two lateinit
 * strings and the two decimals must be set before these methods run.
 */
package com.dalneza.brokstock.domain.entity.portfolio.operations

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

class PaymentOperationEntity {
    @SerializedName("status")
    var status: Int = 0
        private set

    @SerializedName("amount")
    lateinit var amount: BigDecimal
        private set

    @SerializedName("commission")
    lateinit var commission: BigDecimal
        private set

    @SerializedName("type")
    var type: Int = 0
        private set

    @SerializedName("paymentInstrumentName")
    lateinit var paymentInstrumentName: String
        private set

    @SerializedName("invoiceId")
    var invoiceId: Int = 0
        private set

    @SerializedName("currency")
    lateinit var currency: String
        private set

    /**
     * Checks identity first, then returns false for null or any other type, then matches field by
     * field, comparing status, type and invoiceId as plain Ints.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is PaymentOperationEntity) {
            val that = other as PaymentOperationEntity?
            return this.status == that!!.status && this.amount == that.amount &&
                    this.commission == that.commission &&
                    this.type == that.type &&
                    this.paymentInstrumentName == that.paymentInstrumentName &&
                    this.invoiceId == that.invoiceId &&
                    this.currency == that.currency
        }
        return false
    }

    /**
     * Int fields go in unchanged: status 1 followed by an amount hash a gives a running value of
     * 1*31 + a.
     */
    override fun hashCode(): Int {
        val PRIME = 31
        var result = 0
        result = result * PRIME + status
        result = result * PRIME + amount.hashCode()
        result = result * PRIME + commission.hashCode()
        result = result * PRIME + type
        result = result * PRIME + paymentInstrumentName.hashCode()
        result = result * PRIME + invoiceId
        result = result * PRIME + currency.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentOperationEntity(status=$status, " +
                "amount=$amount, " +
                "commission=$commission, " +
                "type=$type, " +
                "paymentInstrumentName=$paymentInstrumentName, " +
                "invoiceId=$invoiceId, " +
                "currency=$currency)"
    }
}
