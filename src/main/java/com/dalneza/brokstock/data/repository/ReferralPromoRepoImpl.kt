/*
 * Tells whether the referral promo should be shown by reading a boolean flag from the private
 * "referralPromo" preferences on the IO dispatcher.
 */
package com.dalneza.brokstock.data.repository

import android.content.Context
import com.dalneza.brokstock.domain.repository.ReferralPromoRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

private const val REFERRAL_PROMO_SCREEN = "referral_promo_screen"

class ReferralPromoRepoImpl constructor(
    val context: Context
) : ReferralPromoRepo {
    /**
     * Preferences are opened off the main thread because loading them may read from disk.
     */
    suspend fun shouldShowReferralPromo(): Boolean = withContext(Dispatchers.IO) {
        val prefs = context.getSharedPreferences("referralPromo", Context.MODE_PRIVATE)
        // The flag defaults to true, so the promo counts as due until false is stored under this
        // key.
        val result = prefs.getBoolean(REFERRAL_PROMO_SCREEN, true)

        Timber.d("shouldShowReferralPromo - $REFERRAL_PROMO_SCREEN = $result")

        result
    }
}
