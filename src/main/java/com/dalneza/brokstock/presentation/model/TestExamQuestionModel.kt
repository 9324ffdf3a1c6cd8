/*
 * Exam question with options, correct answer id and explanation; all fields nullable.
 */
package com.dalneza.brokstock.presentation.model

data class TestExamQuestionModel(
        var text: String? = null,
        var rightAnswerId: Int? = null,
        var explanation: String? = null,
        var answers: List<TestExamAnswerModel>? = null
)
