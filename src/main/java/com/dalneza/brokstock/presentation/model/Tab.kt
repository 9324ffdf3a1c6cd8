/*
 * Eight tab identifiers. The empty companion allows extensions on Tab.Companion.
 */
package com.dalneza.brokstock.presentation.model

@Suppress("EnumEntryName")
enum class Tab {
    CHART,
    FORECAST,
    SMART_SCORE,
    EVENTS,
    NEWS,
    DESCRIPTION,
    SPECIFICATION,
    INDICATORS;

    companion object
}
