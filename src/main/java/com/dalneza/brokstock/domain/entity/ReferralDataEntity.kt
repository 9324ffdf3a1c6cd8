/*
 * Holds the referral data shown to a user with value semantics: two instances are equal only when
 * all five properties match, and hashCode and toString use the same five properties, so instances
 * behave like data-class values in sets, maps and logs.
 */
package com.dalneza.brokstock.domain.entity

class ReferralDataEntity(
    val referralLink: String?,
    val profitCurrency: String,
    val contributors: List<ReferralContributorEntity>,
    val fullTermsId: Long,
    val referralLinkDescription: String
){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ReferralDataEntity) return false

        if (referralLink != other.referralLink
            || profitCurrency != other.profitCurrency
            || contributors != other.contributors
            || fullTermsId != other.fullTermsId
            || referralLinkDescription != other.referralLinkDescription
            ) return false

        return true
    }

    override fun hashCode(): Int {
        // referralLink is nullable, but Kotlin's hashCode extension on a nullable receiver returns
        // 0 for null, so a missing link hashes without throwing.
        var result = referralLink.hashCode()
        result = 31 * result + profitCurrency.hashCode()
        result = 31 * result + contributors.hashCode()
        result = 31 * result + fullTermsId.hashCode()
        result = 31 * result + referralLinkDescription.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReferralDataEntity(referralLink=$referralLink, profitCurrency=$profitCurrency, contributors=$contributors, fullTermsId=$fullTermsId, referralLinkDescription=$referralLinkDescription)"
    }


}
