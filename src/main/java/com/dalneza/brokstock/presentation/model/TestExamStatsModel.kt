/*
 * Three exam progress counters, overall, answered and correct, each defaulting to zero.
 */
package com.dalneza.brokstock.presentation.model

data class TestExamStatsModel(
        var overall: Int = 0,
        var answered: Int = 0,
        var correct: Int = 0
)
