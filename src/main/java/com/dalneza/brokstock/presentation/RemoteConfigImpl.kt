/*
 * Reads feature flags from Firebase Remote Config, which is created lazily on first use with
 * default settings and in-app XML defaults. fetchValues fetches and activates server values
 * without waiting. Until that completes, the getters return the XML defaults or earlier activated
 * values.
 */
package com.dalneza.brokstock.presentation

import com.dalneza.bcstrade.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import timber.log.Timber

class RemoteConfigImpl : RemoteConfig {
    private val remoteConfig by lazy {
        val config = FirebaseRemoteConfig.getInstance()
        config.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().build())
        config.setDefaultsAsync(R.xml.remote_config_defaults)
        config
    }

    override fun fetchValues() {
        Timber.d("fetchValues")
        val task = remoteConfig.fetchAndActivate()
        // This only logs the outcome; nothing waits on it, so a failed fetch keeps the current
        // values.
        task.addOnCompleteListener { task2 ->
            Timber.d("RemoteConfig fetch %s", if (task2.isSuccessful) "succeeded" else "failed")
        }
    }

    override fun isGiftBannerEnabled(): Boolean {
        return remoteConfig.getBoolean("bonus_enabled").also { Timber.d("isGiftBannerEnabled - bonus_enabled=$it") }
    }

    override fun showOpenAccountOrDemoModePromptVariant(): Boolean {
        return remoteConfig.getBoolean("open_reasons").also { Timber.d("showOpenAccountOrDemoModePromptVariant - open_reasons=$it") }
    }
}
