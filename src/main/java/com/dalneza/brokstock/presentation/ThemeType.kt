package com.dalneza.brokstock.presentation

/** The theme a web page is asked for, by its query [value]. */
enum class ThemeType(val value: String) {
    LIGHT("light"),
    DARK("dark")
}
