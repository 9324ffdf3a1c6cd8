/*
 * Holds the SDK's state for the current launch: [Builder] gathers the host's settings, build()
 * checks that an access token was given and makes an [SDK], and launch() makes that SDK the
 * current one. launch() also reads the host app's package data and starts the SDK's activity with
 * the theme. Readers such as locale depend on launch having run; before that, locale falls back to
 * the device's default.
 */
package com.ixrevan.sns.core

import android.app.Activity
import android.content.Intent
import androidx.annotation.StyleRes
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler
import com.ixrevan.sns.core.data.model.SNSSDKState
import com.ixrevan.sns.presentation.screen.SNSAppActivity
import java.util.Locale

/**
 * Entry point of the identity-verification SDK: the host builds it with [Builder] and launches
 * its screens.
 */
object SNSMobileSDK {

    /** The server the SDK talks to; the setting "sns.api.url" points it elsewhere. */
    val apiUrl: String
        get() = System.getProperty("sns.api.url") ?: "http://localhost:8080/"

    /** The SDK of the current launch. */
    @JvmStatic
    var _sdk: SDK? = null
        /**
         * Only launch() sets this; a later launch replaces the SDK of an earlier one.
         */
        internal set

    /**
     * The launched SDK's locale, or the device's default before any launch.
     */
    val locale: Locale
        get() = _sdk?.locale ?: Locale.getDefault()

    /** The host's icons for the SDK's screens. */
    var iconHandler: SNSIconHandler? = null

    /** The host application, as the SDK reports itself to its server. */
    var packageName: String? = null
        /**
         * packageName, versionName and versionCode are set only by launch(), so they stay null
         * until the first launch.
         */
        private set
    var versionName: String? = null
        private set
    var versionCode: Long? = null
        private set

    class SDK internal constructor(
        private val activity: Activity,
        val accessToken: String,
        val onTokenExpiration: TokenExpirationHandler?,
        val locale: Locale,
        @StyleRes val theme: Int?,
        val onStateChanged: ((SNSSDKState, SNSSDKState) -> Unit)?,
        val actionResultHandler: SNSActionResultHandler?,
    ) {
        /** Opens the SDK's screens over the host activity. */
        fun launch() {
            // Set before the activity starts, so the screens it opens find this launch through
            // _sdk.
            _sdk = this
            val info = activity.packageManager.getPackageInfo(activity.packageName, 0)
            packageName = info.packageName
            versionName = info.versionName
            // The Int versionCode is widened to Long.
            @Suppress("DEPRECATION")
            versionCode = info.versionCode.toLong()
            // A theme never set with withTheme is passed on as null.
            activity.startActivity(SNSAppActivity.newIntent(activity, theme))
        }
    }

    /**
     * Unset settings keep their defaults (device locale, no theme, no handlers); only the access
     * token is required by build().
     */
    class Builder(private val activity: Activity) {
        private var accessToken: String? = null
        private var onTokenExpiration: TokenExpirationHandler? = null
        private var locale: Locale = Locale.getDefault()
        private var theme: Int? = null
        private var onStateChanged: ((SNSSDKState, SNSSDKState) -> Unit)? = null
        private var actionResultHandler: SNSActionResultHandler? = null

        fun withLocale(locale: Locale) = apply { this.locale = locale }

        fun withTheme(@StyleRes theme: Int) = apply { this.theme = theme }

        /**
         * The token and the handler that renews it are always set together.
         */
        fun withAccessToken(accessToken: String, onTokenExpiration: TokenExpirationHandler) = apply {
            this.accessToken = accessToken
            this.onTokenExpiration = onTokenExpiration
        }

        @JvmOverloads
        fun withHandlers(
            onStateChanged: ((SNSSDKState, SNSSDKState) -> Unit)? = null,
            onActionResult: SNSActionResultHandler? = null,
        ) = apply {
            this.onStateChanged = onStateChanged
            this.actionResultHandler = onActionResult
        }

        fun build(): SDK {
            val token = accessToken
            // Throws IllegalArgumentException when withAccessToken was never called or was given
            // an empty token.
            require(!token.isNullOrEmpty()) { "An access token is required" }
            return SDK(activity, token, onTokenExpiration, locale, theme, onStateChanged, actionResultHandler)
        }
    }
}
