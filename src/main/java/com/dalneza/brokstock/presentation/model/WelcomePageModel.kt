/*
 * Holds an integer image, an integer title and a list of integer content values.
 */
package com.dalneza.brokstock.presentation.model

data class WelcomePageModel(
    val image: Int,
    val title: Int,
    val content: List<Int>,
)
