/*
 * Function object that takes no arguments and always returns false.
 */
package com.dalneza.brokstock.presentation.viewmodel

object ReferralOpenAccountViewModelFalseFunction: () -> Boolean {
    override fun invoke(): Boolean = false
}
