/*
 * Configures process-wide state once, in onCreate: logging, a forced night theme, a charting
 * licence key read from a raw resource, Fresco image loading, and Adjust attribution. Hilt injects
 * client during super.onCreate(), so the Fresco setup that reads it has to stay after that call.
 * The nested ReleaseTree filters Timber output. The nested lifecycle callbacks forward every
 * activity pause and resume to Adjust, so no activity has to report sessions itself.
 */
package com.dalneza.brokstock

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.dalneza.bcstrade.R
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.ixvevio.charting.visuals.IxveVioSurface
import dagger.hilt.android.HiltAndroidApp
import okhttp3.OkHttpClient
import timber.log.Timber
import java.util.Scanner
import javax.inject.Inject

@HiltAndroidApp
class BrokStockApp: Hilt_BrokStockApp() {

    @Inject
    lateinit var client: OkHttpClient

    override fun onCreate() {
        super.onCreate()
        // Once this tree is planted, debug and info messages from anywhere in the app are dropped,
        // and only WARN and above reach Logcat.
        Timber.plant(ReleaseTree())
        /**
         *  Force dark mode
         */
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

        /**
         * Configure IxveVio licence
         */
        val context = applicationContext
        val ins = applicationContext.resources.openRawResource(R.raw.ixvevio_release)
        // The \\A delimiter matches only the start of input, so next() returns the whole resource
        // as one string; an empty resource makes next() throw NoSuchElementException.
        val s = Scanner(ins).useDelimiter("\\A").next()
        // Set through a static call, so the key applies to the whole process.
        IxveVioSurface.setRuntimeLicenseKey(s)
        /**
         * Fresco
         */
        val imagePipelineConfig = ImagePipelineConfig.newBuilder(context)
            .setNetworkFetcher(OkHttpNetworkFetcher(client))
            .build()
        // Fresco fetches images through the injected OkHttpClient, so image requests use that
        // client's configuration and connection pool.
        Fresco.initialize(context, imagePipelineConfig)

        val adjustConfig = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION)
        adjustConfig.setLogLevel(LogLevel.DEBUG)
        Adjust.onCreate(adjustConfig)
        // Adjust.onCreate only starts the SDK; sessions are tracked through the resume and pause
        // calls these callbacks make.
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
    }

    /**
     * Extending DebugTree keeps its tags taken from the calling class, while isLoggable filters
     * messages by priority.
     */
    class ReleaseTree : Timber.DebugTree() {
        override fun isLoggable(tag: String?, priority: Int): Boolean {
            // Only warnings and more severe messages are logged
            return priority >= Log.WARN
        }
    }

    /**
     * Adjust only needs pause and resume, so the other hooks do nothing.
     */
    class AdjustLifecycleCallbacks: Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }
    }
}
