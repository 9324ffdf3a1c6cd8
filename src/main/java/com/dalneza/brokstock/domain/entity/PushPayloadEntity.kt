/*
 * Holds a push notification's id, optional target screen and optional customer and audience ids,
 * compared by value. Every property has a default: pushId is 0 and the rest are null. Because of
 * that, equals, hashCode and toString work on a fresh instance.
 */
package com.dalneza.brokstock.domain.entity

class PushPayloadEntity {
    var pushId: Int = 0
        private set
    var target: TargetScreenEntity? = null
        private set
    var customerId: Int? = null
        private set
    var audienceId: Int? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushPayloadEntity) return false

        if (pushId != other.pushId) return false
        if (target != other.target) return false
        if (customerId != other.customerId) return false
        if (audienceId != other.audienceId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pushId.hashCode()
        result = 31 * result + (target?.hashCode() ?: 0)
        // A null adds 0, the same as an Int 0, so a customerId of null and one of 0 hash alike but
        // still differ in equals.
        result = 31 * result + (customerId?.hashCode() ?: 0)
        result = 31 * result + (audienceId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PushPayloadEntity(pushId=$pushId, target=$target, customerId=$customerId, audienceId=$audienceId)"
    }

}
