/*
 * Two-value switch that selects between daily and all profit figures.
 */
package com.dalneza.brokstock.presentation.model

enum class ProfitType {
    DAILY, ALL
}
