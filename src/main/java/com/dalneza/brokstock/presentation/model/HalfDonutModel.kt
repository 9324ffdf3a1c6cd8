/*
 * Bundles a float value with two start-and-end colour pairs stored as Ints.
 */
package com.dalneza.brokstock.presentation.model

data class HalfDonutModel(
    val value: Float,
    val firstStartColor: Int,
    val firstEndColor: Int,
    val secondStartColor: Int,
    val secondEndColor: Int
)
