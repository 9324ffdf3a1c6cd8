/*
 * Exam summary with an Int length and a passed value that may be null.
 */
package com.dalneza.brokstock.domain.entity

data class CourseExamEntity(
    val length: Int,
    val passed: Int?
)
