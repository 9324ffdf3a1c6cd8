/*
 * Groups a course's lessons, exam and status, and compares, hashes and prints by those three
 * values.
 */
package com.dalneza.brokstock.presentation.model

/**
 * All three fields are lateinit and have no constructor parameters. So hashCode, toString and
 * equals against another instance throw UninitializedPropertyAccessException if called before
 * every field is assigned.
 */
class DetailedCourseModel {
    private lateinit var lessons: List<CourseLessonModel>
    private lateinit var exam: CourseExamModel
    private lateinit var status: CourseModel.CourseStatus

    override fun equals(other: Any?): Boolean {
        return if (this === other) true else {
            other is DetailedCourseModel && lessons == other.lessons &&
                    exam == other.exam && status == other.status
        }
    }

    override fun hashCode(): Int {
        var result = lessons.hashCode()
        result = 31 * result + exam.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "DetailedCourseModel(lessons=$lessons, exam=$exam, status=$status)"
    }

}
