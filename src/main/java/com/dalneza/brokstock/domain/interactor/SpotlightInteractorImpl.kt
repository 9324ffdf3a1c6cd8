/*
 * Tracks which spotlight tours have been seen, as booleans keyed by screen name in the private
 * SharedPreferences file spotlight. Reads use getBoolean with defaults, and writes go through
 * setSpotlightShown with apply(). clearUserData wipes the whole file. Every method casts the repo
 * to SpotlightRepoImpl, so that implementation must be injected.
 */
package com.dalneza.brokstock.domain.interactor

import android.content.Context
import android.content.SharedPreferences
import com.dalneza.brokstock.data.repository.SpotlightRepoImpl
import com.dalneza.brokstock.domain.repository.SpotlightRepo
import timber.log.Timber

class SpotlightInteractorImpl(
    private val repo: SpotlightRepo
) : SpotlightInteractor {
    override suspend fun shouldShowSpotlight(screen: String): Boolean = (repo as SpotlightRepoImpl).shouldShowSpotlight(screen)

    override fun setSpotlightShown(screen: String, shown: Boolean) {
        val spotlightRepo = repo as SpotlightRepoImpl
        Timber.d("setSpotlightShown - $screen; $shown")
        val editor: SharedPreferences.Editor =
            spotlightRepo.context.getSharedPreferences("spotlight", Context.MODE_PRIVATE).edit()
        // The screen string itself is the key, so a screen named main_flow, action_order, equity
        // or enabled shares its value with those fixed keys.
        editor.putBoolean(screen, shown)
        editor.apply()
    }

    override fun clearUserData() {
        val spotlightRepo = repo as SpotlightRepoImpl
        Timber.d("clearUserData")
        val editor: SharedPreferences.Editor =
            spotlightRepo.context.getSharedPreferences("spotlight", Context.MODE_PRIVATE).edit()
        // clear() removes every key, including enabled. After this, isSpotlightEnabled reads its
        // default of true and every isShown check reads false.
        editor.clear()
        editor.apply()
    }

    // The portfolio tour's steps are stored as seen in the same "spotlight" file, so clearUserData
    // resets them too.
    private fun isShown(key: String): Boolean =
        (repo as SpotlightRepoImpl).context.getSharedPreferences("spotlight", Context.MODE_PRIVATE).getBoolean(key, false)

    override fun isSpotlightEnabled(): Boolean =
        (repo as SpotlightRepoImpl).context.getSharedPreferences("spotlight", Context.MODE_PRIVATE).getBoolean("enabled", true)

    /**
     * A key that was never written reads false, so each tour counts as unseen until its set call
     * runs.
     */
    override fun isMainFlowShown(): Boolean = isShown("main_flow")

    override fun setMainFlowShown() = setSpotlightShown("main_flow", true)

    override fun isActionOrderShown(): Boolean = isShown("action_order")

    override fun setActionOrderShown() = setSpotlightShown("action_order", true)

    override fun isEquityShown(): Boolean = isShown("equity")

    override fun setEquityShown() = setSpotlightShown("equity", true)
}
