/*
 * A question with text, explanation, answer options and right answer id, all nullable.
 */
package com.dalneza.brokstock.domain.entity

data class TestExamQuestionEntity(
    val text: String?,
    val rightAnswerId: Int?,
    val explanation: String?,
    val answers: List<TestExamAnswerEntity>?
)
