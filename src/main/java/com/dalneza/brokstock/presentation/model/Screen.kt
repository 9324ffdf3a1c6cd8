/*
 * Maps screen identifiers that arrive as strings to enum constants. Lookups compare against each
 * constant's value rather than its enum name, which matters for GiftStockDetailed and
 * GiftStockSell, whose names differ from their values.
 */
package com.dalneza.brokstock.presentation.model

import timber.log.Timber

enum class Screen(val value: String) {
    COMMON_INFO("COMMON_INFO"),
    WEBVIEW("WEBVIEW"),
    INSTRUMENTS_CATEGORIES("INSTRUMENTS_CATEGORIES"),
    INSTRUMENTS_LIST("INSTRUMENTS_LIST"),
    CREATE_ACCOUNT_PROMO("CREATE_ACCOUNT_PROMO"),
    PENDING_ORDERS_LIST("PENDING_ORDERS_LIST"),
    ACCOUNT_OPERATIONS_LIST("ACCOUNT_OPERATIONS_LIST"),
    BONUS_STOCK_PROMO("BONUS_STOCK_PROMO"),
    REDEEM_GIFT("REDEEM_GIFT"),
    SUMSUB("SUMSUB"),
    SUPPORT("SUPPORT"),
    PORTFOLIO("PORTFOLIO"),
    CREATE_ACCOUNT("CREATE_ACCOUNT"),
    DEPOSIT_ACCOUNT("DEPOSIT_ACCOUNT"),
    SYMBOLS_COLLECTIONS_LIST("SYMBOLS_COLLECTIONS_LIST"),
    NEWS_LIST("NEWS_LIST"),
    PROFILE("PROFILE"),
    REFERRAL_PROGRAM("REFERRAL_PROGRAM"),
    REFERRAL_OPEN_ACCOUNT("REFERRAL_OPEN_ACCOUNT"),
    BONUS_STOCK_DETAILS("BONUS_STOCK_DETAILS"),
    GIFTS_LIST("GIFTS_LIST"),
    OPENED_POSITIONS_LIST("OPENED_POSITIONS_LIST"),
    GiftStockDetailed("GIFT_STOCK_DETAILED"),
    GiftStockSell("GIFT_STOCK_SELL"),
    UNKNOWN("");

    companion object {
        /**
         * Scans every constant and returns true when any value matches exactly; the comparison is
         * case-sensitive.
         */
        fun checkIfScreenExists(screenName: String): Boolean {
            return values().firstOrNull { it.value == screenName } != null
        }

        // Unknown screen names fall back to UNKNOWN instead of failing
        fun toEnumScreen(value: String): Screen {
            // Every lookup is logged at debug level before matching, including lookups that end in
            // UNKNOWN.
            Timber.d("toEnum $value")
            return values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
