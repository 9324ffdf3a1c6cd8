/*
 * Holds a promo option's icon path, title and description with value equality. All three are
 * lateinit, so equals, hashCode and toString throw until each one is set.
 */
package com.dalneza.brokstock.domain.entity

class PromoOptionEntity {
    lateinit var iconPath: String
        private set
    lateinit var title: String
        private set
    lateinit var description: String
        private set


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromoOptionEntity) return false

        if (iconPath != other.iconPath) return false
        if (title != other.title) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        // With iconPath hash i, title hash t and description hash d, the result is 31 * (31 * i +
        // t) + d.
        var result = iconPath.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "PromoOptionEntity(iconPath=$iconPath, title=$title, description=$description)"
    }


}
