/*
 * Test progress counts: overall, answered and correct, all non-null integers.
 */
package com.dalneza.brokstock.domain.entity

data class TestExamStatsEntity(
    val overall: Int,
    val answered: Int,
    val correct: Int
)
