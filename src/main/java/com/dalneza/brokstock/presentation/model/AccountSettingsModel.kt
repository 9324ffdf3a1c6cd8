/*
 * Groups optional account settings, where a null field carries no value for that setting.
 */
package com.dalneza.brokstock.presentation.model

data class AccountSettingsModel(
    val leverage: ListValuesWithIndex?,
    val executionType: ListValuesWithIndex?,
    val isHedge: Boolean?,
    val isMargin: Boolean?
)
