/*
 * Exposes a new-position-opened flag as a setter plus observable LiveData.
 */
package com.dalneza.brokstock.presentation

import androidx.lifecycle.LiveData

interface PortfolioEventsManager {
    fun setNewPositionOpened(value: Boolean)
    val isNewPositionOpened: LiveData<Boolean>
}
