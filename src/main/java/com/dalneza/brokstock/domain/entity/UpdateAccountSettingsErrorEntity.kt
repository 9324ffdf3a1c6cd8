/*
 * Wraps an integer error code. The companion object names three known account-settings codes.
 */
package com.dalneza.brokstock.domain.entity

data class UpdateAccountSettingsErrorEntity(
        val code: Int) {
    companion object {
        const val ACCOUNT_HAS_OPEN_TRADES = 1
        const val ACCOUNT_HAS_ENABLED_HEDGE = 2
        const val ACCOUNT_HAS_OPEN_POSITIONS = 3
    }
}
