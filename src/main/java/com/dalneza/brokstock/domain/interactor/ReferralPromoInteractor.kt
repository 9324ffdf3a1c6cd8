/*
 * Contract for reading and storing whether the referral promo should show.
 */
package com.dalneza.brokstock.domain.interactor

interface ReferralPromoInteractor {
    suspend fun shouldShowReferralPromo(): Boolean
    fun setShouldShowReferralPromo(shown: Boolean)
}
