/*
 * Pairs non-null stats with a question that may be null.
 */
package com.dalneza.brokstock.domain.entity

data class TestExamStepEntity(
    val stats: TestExamStatsEntity,
    val question: TestExamQuestionEntity?
)
