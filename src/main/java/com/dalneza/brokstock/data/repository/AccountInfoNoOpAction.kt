/*
 * Accepts any value and does nothing with it.
 */
package com.dalneza.brokstock.data.repository

class AccountInfoNoOpAction {

    suspend operator fun invoke(value: Any?) {
    }
}
