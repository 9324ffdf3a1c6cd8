/*
 * Groups a course's lessons, exam and optional status, compared and hashed by value over all three
 * fields.
 */
package com.dalneza.brokstock.domain.entity

class DetailedCourseEntity {
    /**
     * These fields are private with no accessors, so outside code only sees them through equals,
     * hashCode and toString, each of which throws if a lateinit field is still unset.
     */
    private lateinit var lessons: List<CourseLessonEntity>
    private lateinit var exam: CourseExamEntity
    private var status: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailedCourseEntity) return false

        if (lessons != other.lessons) return false
        if (exam != other.exam) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lessons.hashCode()
        result = 31 * result + exam.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DetailedCourseEntity(lessons=$lessons, exam=$exam, status=$status)"
    }


}
