/*
 * Decides once, on the first isSlow() call, whether the device counts as slow, and returns that
 * cached answer after that.
 */
package com.dalneza.brokstock.data

import android.app.ActivityManager
import android.content.Context
import com.dalneza.brokstock.domain.DeviceIsSlowProvider

class DeviceIsSlowProviderImpl(
    private val appContext: Context
) : DeviceIsSlowProvider {

    private val isSlowDevice: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        val am = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // One match is enough: a memoryClass of 128 counts as slow, and 192 does not.
        am.isLowRamDevice || am.memoryClass <= 128 || Runtime.getRuntime().availableProcessors() <= 2
    }

    override fun isSlow(): Boolean = isSlowDevice
}
