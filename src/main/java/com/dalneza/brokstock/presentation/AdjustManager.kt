/*
 * Declares the Adjust tracking contract: an event chosen from EventName, optional
 * ParamName-to-String pairs attached to it, and a user id attached to the session.
 */
package com.dalneza.brokstock.presentation

/**
 * Container for methods to work with Adjust sdk
 */
interface AdjustManager {

    fun trackEvent(name: EventName, vararg pairs: Pair<ParamName, String>)
    fun setUserId(userId: String)

    /**
     * Each value is handed as-is to the AdjustEvent constructor as the event token; only the value
     * is sent, never the constant name.
     */
    enum class EventName(val value: String) {
        ADJUST_AUTH_SUCCESS("7n3d4i"),
        ADJUST_REG_SUCCESS("ob2qvy"),
        ADJUST_DEMO_TRADE_SOLD("fqif3r"),
        ADJUST_DEMO_TRADE_DONE("1xyii9"),
        ADJUST_TRADE_SOLD("x3nrrf"),
        ADJUST_TRADE_DONE("dtgi3f"),
        ADJUST_DEPOSIT_DONE("i0ugtc"),
        ADJUST_WITHDRAWAL_DONE("t3rl50"),
        ADJUST_SUM_SUB("hnumlp"),
        ADJUST_CARD_ATTACH("xi8su9"),
        EMPLOYMENT_STATUS_SCREEN("gbo4zl"),
    }

    enum class ParamName(val value: String) {
        USER_ID("user_id"),
        ACCOUNT_NAME("acc_name"),
        ACCOUNT_ID("acc_id"),
        TRADE_VOLUME("trade_volume"),
        DEPOSIT_TYPE("deposit_type"),
        WITHDRAWAL_TYPE("withdrawal_type")
    }
}
