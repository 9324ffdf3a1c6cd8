/*
 * One answer option of a test question: numeric id and text.
 */
package com.dalneza.brokstock.domain.entity

data class TestExamAnswerEntity(
    val id: Int,
    val text: String
)
