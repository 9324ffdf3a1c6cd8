/*
 * Holds a feedback message plus a shared feedback-type constant.
 */
package com.dalneza.brokstock.domain.entity

data class FeedbackRequestEntity(val message: String) {
    companion object {
        const val FEEDBACK_TYPE_SYMBOL: Int = 1
    }
}
