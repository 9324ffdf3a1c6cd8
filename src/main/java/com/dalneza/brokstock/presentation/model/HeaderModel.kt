/*
 * Wraps a single title string in a data class compared by value.
 */
package com.dalneza.brokstock.presentation.model

data class HeaderModel(val title: String)
