/*
 * Describes a referral promotion and gives it value equality over title, description, conditions,
 * fullTermsId and referralLink, with a matching hashCode and a readable toString.
 */
package com.dalneza.brokstock.domain.entity

class ReferralPromoEntity(
    val title: String,
    val description: String,
    val conditions: List<String>,
    val fullTermsId: Long,
    val referralLink: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferralPromoEntity) return false

        // conditions is compared by contents in order, so the same conditions listed in another
        // order make two promos unequal.
        if (title != other.title
            || description != other.description
            || conditions != other.conditions
            || fullTermsId != other.fullTermsId
            || referralLink != other.referralLink
        ) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + conditions.hashCode()
        result = 31 * result + fullTermsId.hashCode()
        // A null link adds 0 to the hash.
        result = 31 * result + (referralLink?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReferralPromoEntity(title=$title, description=$description, conditions=$conditions, fullTermsId=$fullTermsId, referralLink=$referralLink)"
    }
}
