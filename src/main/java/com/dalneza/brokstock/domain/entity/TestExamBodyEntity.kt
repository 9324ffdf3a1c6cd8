/*
 * Groups a lesson id, course id and answer id, each nullable.
 */
package com.dalneza.brokstock.domain.entity

data class TestExamBodyEntity(
    val lessonId: Int?,
    val courseId: Int?,
    val answerId: Int?
)
