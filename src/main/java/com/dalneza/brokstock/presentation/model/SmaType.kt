/*
 * Three sentiment levels, each paired with a capitalized string value.
 */
package com.dalneza.brokstock.presentation.model

enum class SmaType(val value: String) {
    POSITIVE("Positive"),
    NEUTRAL("Neutral"),
    NEGATIVE("Negative");

    companion object
}
