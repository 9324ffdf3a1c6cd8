/*
 * Pairs a flow key with the list of screens in that flow.
 */
package com.dalneza.brokstock.presentation.spotlight

data class SpotlightFlow constructor(
    val key: SpotlightFlowKey,
    val screens: List<SpotlightScreen>
)
