/*
 * Holds an exam length and an optional passed value, with equality, hashing and text over both.
 */
package com.dalneza.brokstock.presentation.model

class CourseExamModel {
    private var length: Int = 0
    private var passed: Int? = null

    override fun equals(other: Any?): Boolean {
        return this === other || other is CourseExamModel && length == other.length && passed == other.passed
    }

    override fun hashCode(): Int {
        var result = length
        // A null passed adds 0, matching equals, where null equals only null.
        result = 31 * result + (passed?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CourseExamModel(length=$length, passed=$passed)"
    }
}
