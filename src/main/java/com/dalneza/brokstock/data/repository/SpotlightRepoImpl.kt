/*
 * Tells whether the spotlight named by a caller-supplied key should be shown, reading the private
 * "spotlight" preferences on the IO dispatcher.
 */
package com.dalneza.brokstock.data.repository

import android.content.Context
import com.dalneza.brokstock.domain.repository.SpotlightRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class SpotlightRepoImpl constructor(
    val context: Context
) : SpotlightRepo {
    /**
     * The switch to the IO dispatcher keeps the preference file load off the caller's thread.
     */
    suspend fun shouldShowSpotlight(key: String): Boolean = withContext(Dispatchers.IO) {
        val prefs = context.getSharedPreferences("spotlight", Context.MODE_PRIVATE)
        // A spotlight is shown until its key has been stored as seen
        val result = !prefs.getBoolean(key, false)

        Timber.d("shouldShowSpotlight - $key = $result")

        result
    }
}
