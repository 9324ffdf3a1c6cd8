/*
 * Reads the referral promo flag through the repository and writes it straight into the private
 * SharedPreferences file referralPromo. Both methods cast the repo to ReferralPromoRepoImpl, so
 * that implementation must be the one injected.
 */
package com.dalneza.brokstock.domain.interactor

import android.content.Context
import android.content.SharedPreferences
import com.dalneza.brokstock.data.repository.ReferralPromoRepoImpl
import com.dalneza.brokstock.domain.repository.ReferralPromoRepo
import timber.log.Timber

class ReferralPromoInteractorImpl(
    private val repo: ReferralPromoRepo
) : ReferralPromoInteractor {
    /**
     * The read is delegated to the repository; this class stores nothing for it.
     */
    override suspend fun shouldShowReferralPromo(): Boolean = (repo as ReferralPromoRepoImpl).shouldShowReferralPromo()

    override fun setShouldShowReferralPromo(shown: Boolean) {
        val referralPromoRepo = repo as ReferralPromoRepoImpl
        Timber.d("setReferralPromoShown - referral_promo_screen : $shown")
        val editor: SharedPreferences.Editor =
            referralPromoRepo.context.getSharedPreferences("referralPromo", Context.MODE_PRIVATE).edit()
        // The value is stored under the key referral_promo_screen. apply() updates memory at once
        // and writes to disk in the background, so no result or error is returned.
        editor.putBoolean("referral_promo_screen", shown)
        editor.apply()
    }
}
