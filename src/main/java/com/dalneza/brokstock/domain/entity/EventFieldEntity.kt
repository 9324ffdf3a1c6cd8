/*
 * Titled field of an event, with an optional description and an indicator value, compared by
 * content.
 */
package com.dalneza.brokstock.domain.entity

class EventFieldEntity(
        val description: String?,
        val title: String,
        val value: IndicatorValueEntity) {

        /**
         * && binds tighter than ||, so this is identity or all three fields equal.
         */
        override fun equals(other: Any?) = when (other) {
            is EventFieldEntity -> this === other
                    || description == other.description
                    && title == other.title
                    && value == other.value
            else -> false
        }

    override fun hashCode(): Int {
        // A null description contributes 0.
        var result = description?.hashCode() ?: 0
        result = 31 * result + title.hashCode()
        return 31 * result + value.hashCode()
    }

    override fun toString(): String {
        return "EventFieldEntity(description=$description, title=$title, value=$value)"
    }
}
