/*
 * One answer option of an exam question: a numeric id and its text.
 */
package com.dalneza.brokstock.presentation.model

data class TestExamAnswerModel(
        var id: Int = 0,
        var text: String
)
