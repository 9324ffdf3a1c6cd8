/*
 * Carries a single nullable card id that only the class itself can read.
 */
package com.dalneza.brokstock.domain.entity

data class CardDeleteRequestEntity(
    private val id: Long?
)
