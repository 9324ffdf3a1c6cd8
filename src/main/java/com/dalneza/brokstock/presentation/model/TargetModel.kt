/*
 * Pairs an optional Screen with an optional close key.
 */
package com.dalneza.brokstock.presentation.model

data class TargetModel(
    val screen: Screen?,
    val closeKey: String?
)
