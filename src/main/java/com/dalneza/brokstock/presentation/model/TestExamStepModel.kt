/*
 * One exam step: current stats plus an optional question to show.
 */
package com.dalneza.brokstock.presentation.model

data class TestExamStepModel(
        var stats: TestExamStatsModel,
        var question: TestExamQuestionModel? = null
)
