/*
 * Kinds of log entries, each sent by its server name value.
 */
package com.ixrevan.sns.core.data.model

enum class LogType(val value: String) {
    Error("error")
}
