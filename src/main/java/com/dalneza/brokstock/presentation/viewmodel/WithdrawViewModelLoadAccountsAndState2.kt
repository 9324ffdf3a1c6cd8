/*
 * A no-argument callback whose invoke does nothing.
 */
package com.dalneza.brokstock.presentation.viewmodel

class WithdrawViewModelLoadAccountsAndState2 :
    () -> Unit {
    override fun invoke() {
    }
}
