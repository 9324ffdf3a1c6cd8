/*
 * Holds a referral contributor's name, status and profit with value equality. All three are
 * lateinit, so equals, hashCode and toString throw until each one is set.
 */
package com.dalneza.brokstock.domain.entity

import java.math.BigDecimal

class ReferralContributorEntity {
    lateinit var name: String
        private set
    lateinit var status: String
        private set
    lateinit var profit: BigDecimal
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferralContributorEntity) return false

        if (name != other.name) return false
        if (status != other.status) return false
        // BigDecimal equality includes scale, so a profit of 5.0 does not equal 5.00, and their
        // hashCode values differ too.
        if (profit != other.profit) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + profit.hashCode()
        return result
    }


    override fun toString(): String {
        return "ReferralContributorEntity(name=$name, status=$status, profit=$profit)"
    }


}
