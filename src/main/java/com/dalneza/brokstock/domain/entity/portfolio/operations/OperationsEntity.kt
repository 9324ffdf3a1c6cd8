/*
 * Wraps one entry of an operations history: a type string, a timestamp and one nested entity per
 * kind of operation, all filled by Gson. equals and hashCode hand off to the nested entities' own
 * methods, so two entries match only when every nested record matches field by field. Every nested
 * lateinit must be set, or the access throws.
 */
package com.dalneza.brokstock.domain.entity.portfolio.operations

import com.google.gson.annotations.SerializedName

class OperationsEntity {

    @SerializedName("type")
    lateinit var type: String
        private set

    @SerializedName("time")
    var time: Long = 0
        private set

    /**
     * Bound to the JSON key spelled reffer. Renaming the property leaves parsing unchanged, but
     * the annotation string must keep matching the JSON key.
     */
    @SerializedName("reffer")
    lateinit var refer: ReferEntity
        private set

    @SerializedName("deal")
    lateinit var deal: DealEntity
        private set

    @SerializedName("paymentOperation")
    lateinit var paymentOperation: PaymentOperationEntity
        private set

    @SerializedName("commission")
    lateinit var commission: CommissionEntity
        private set

    @SerializedName("gift")
    lateinit var gift: GiftEntity
        private set

    @SerializedName("dividends")
    lateinit var dividends: DividendsEntity
        private set

    /**
     * Returns true for the same instance and false for null or any other type; otherwise the type,
     * the time and each nested entity must compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is OperationsEntity) {
            val that = other as OperationsEntity?
            return this.type == that!!.type && this.time == that.time &&
                    this.refer == that.refer &&
                    this.deal == that.deal &&
                    this.paymentOperation == that.paymentOperation &&
                    this.commission == that.commission &&
                    this.gift == that.gift &&
                    this.dividends == that.dividends
        }
        return false
    }

    override fun hashCode(): Int {
        val PRIME = 31
        var result = 0
        result = result * PRIME + type.hashCode()
        // Boxes time to use Long's hash, (int)(time xor (time ushr 32)); for example, time 1
        // hashes to 1.
        result = result * PRIME + java.lang.Long.valueOf(time).hashCode()
        result = result * PRIME + refer.hashCode()
        result = result * PRIME + deal.hashCode()
        result = result * PRIME + paymentOperation.hashCode()
        result = result * PRIME + commission.hashCode()
        result = result * PRIME + gift.hashCode()
        result = result * PRIME + dividends.hashCode()
        return result
    }

    override fun toString(): String {
        return "OperationsEntity(type=$type, " +
                "time=$time, " +
                "refer=$refer, " +
                "deal=$deal, " +
                "paymentOperation=$paymentOperation, " +
                "commission=$commission, " +
                "gift=$gift, " +
                "dividends=$dividends)"
    }
}
