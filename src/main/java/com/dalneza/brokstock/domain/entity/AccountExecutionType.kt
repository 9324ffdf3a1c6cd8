/*
 * Two execution modes plus a lookup from numeric id to mode.
 */
package com.dalneza.brokstock.domain.entity

enum class AccountExecutionType {
    MARKET_EXECUTION,
    INSTANT_EXECUTION;

    companion object {
        /**
         * Unknown ids, for example 0 or 7, fall back to MARKET_EXECUTION.
         */
        fun getById(id: Int): AccountExecutionType {
            return when (id) {
                1 -> MARKET_EXECUTION
                2 -> INSTANT_EXECUTION
                else -> MARKET_EXECUTION
            }
        }
    }
}
