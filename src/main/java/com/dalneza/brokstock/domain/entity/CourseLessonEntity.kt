/*
 * Lesson record where available is a Boolean flag and status is a plain String.
 */
package com.dalneza.brokstock.domain.entity

data class CourseLessonEntity(
    val id: Int,
    val title: String,
    val duration: Int,
    val status: String,
    val available: Boolean,
    val content: String
)
