/*
 * Holds optional padding for four sides, each null by default.
 */
package com.dalneza.brokstock.utility.view

data class Paddings(
    val start: Int? = null,
    val top: Int? = null,
    val end: Int? = null,
    val bottom: Int? = null
)
