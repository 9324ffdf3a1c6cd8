/*
 * Names two promo gift states, each carrying its lowercase string value, with an empty companion
 * object.
 */
package com.dalneza.brokstock.presentation.model

enum class PromoGiftStatus(val value: String) {
    FIRST_CONDITION_COMPLETED("first_condition_completed"),
    LAST_CONDITION_COMPLETED("last_condition_completed");

    companion object
}
