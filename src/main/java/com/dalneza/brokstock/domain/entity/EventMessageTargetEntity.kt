/*
 * Holds where an event message leads: a screen name, texts, a target screen and an instrument, all
 * nullable and starting as null. Public getters with private setters let other code read these
 * values but not assign them.
 */
package com.dalneza.brokstock.domain.entity

class EventMessageTargetEntity {
    private var screen: String? = null
    var title: String? = null
        private set
    var description: String? = null
        private set
    var disclaimer: String? = null
        private set
    var target: TargetScreenEntity? = null
        private set
    var instrument: PromoGiftStockEntity? = null
        private set

    /**
     * Value equality over all six fields, including the private screen, so two instances with
     * every field null are equal.
     */
    override fun equals(other: Any?) = when (other) {
        is EventMessageTargetEntity -> this === other
                || screen == other.screen
                && title == other.title
                && description == other.description
                && disclaimer == other.disclaimer
                && target == other.target
                && instrument == other.instrument
        else -> false
    }

    /**
     * Null fields hash as 0, which keeps hashing consistent with equals treating two nulls as
     * equal.
     */
    override fun hashCode(): Int {
        var result = screen?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (disclaimer?.hashCode() ?: 0)
        result = 31 * result + (target?.hashCode() ?: 0)
        return 31 * result + (instrument?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "EventMessageTargetEntity(screen=$screen, title=$title, description=$description, disclaimer=$disclaimer, target=$target, instrument=$instrument)"
    }
}
