/*
 * Course record whose generated equality compares all eight fields, with status kept as a plain
 * String.
 */
package com.dalneza.brokstock.domain.entity

data class CourseEntity(
    val id: Int,
    val title: String,
    val image: String,
    val tag: String,
    val lessons: Int,
    val duration: Int,
    val doneAmount: Int,
    val status: String
)
