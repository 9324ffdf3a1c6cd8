/*
 * Bundles optional details of an event: account, instrument, title, fields and target screen, all
 * defaulting to null. Equality and hash cover those five plus reason, with each null field hashing
 * as 0.
 */
package com.dalneza.brokstock.domain.entity

class EventDataEntity(
        val accountId: Long? = null,
        val instrument: InstrumentEntity? = null,
        val eventTitle: String? = null,
        val eventFields: List<EventFieldEntity>? = null,
        val target: TargetScreenEntity? = null
) {
    /**
     * Declared in the body with no constructor parameter, so Kotlin code creating this class
     * always leaves it null; only a reflective writer can give it another value.
     */
    val reason: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventDataEntity) return false

        if (accountId != other.accountId) return false
        if (reason != other.reason) return false
        if (instrument != other.instrument) return false
        if (eventTitle != other.eventTitle) return false
        if (eventFields != other.eventFields) return false
        if (target != other.target) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accountId?.hashCode() ?: 0
        result = 31 * result + (reason?.hashCode() ?: 0)
        result = 31 * result + (instrument?.hashCode() ?: 0)
        result = 31 * result + (eventTitle?.hashCode() ?: 0)
        result = 31 * result + (eventFields?.hashCode() ?: 0)
        result = 31 * result + (target?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EventDataEntity(accountId=$accountId, reason=$reason, instrument=$instrument, eventTitle=$eventTitle, eventFields=$eventFields, target=$target)"
    }

}
