package com.ixrevan.sns.core.data.model

/**
 * A review's answer as the server writes it.
 */
enum class AnswerType(val value: String) {
    Green("GREEN"),
    Red("RED"),
    Error("ERROR")
}
