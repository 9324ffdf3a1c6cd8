/*
 * Pairs each number format constant with a string value. The companion object has no members.
 */
package com.dalneza.brokstock.domain.entity

enum class NumberFormatterEntity(val value: String) {
    PLAIN("plain"),
    UNKNOWN("");

    companion object
}
