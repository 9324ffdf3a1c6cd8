/*
 * Reports whether the device is slow, as one boolean query.
 */
package com.dalneza.brokstock.domain

interface DeviceIsSlowProvider {
    fun isSlow(): Boolean
}
