/*
 * Choices of which account fund figure to display.
 */
package com.dalneza.brokstock.presentation.model

enum class AccountShowFunds {
    BALANCE, EQUITY, MARGIN_FREE
}
