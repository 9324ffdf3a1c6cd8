/*
 * Contract for fetching remote flags and reading two boolean feature switches.
 */
package com.dalneza.brokstock.presentation

interface RemoteConfig {
    fun fetchValues()

    fun isGiftBannerEnabled(): Boolean

    fun showOpenAccountOrDemoModePromptVariant(): Boolean
}
