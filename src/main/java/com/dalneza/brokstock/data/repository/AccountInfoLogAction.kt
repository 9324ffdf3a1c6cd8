/*
 * Logs each raw account info entity under a fixed tag, before conflation drops any.
 */
package com.dalneza.brokstock.data.repository

import com.dalneza.brokstock.domain.entity.AccountInfoEntity
import timber.log.Timber

class AccountInfoLogAction {

    suspend operator fun invoke(value: AccountInfoEntity) {
        Timber.tag("account_info_raw").d(value.toString())
    }
}
