/*
 * Wraps a list of sections; equals, hashCode and toString all rely on that list, so two wrappers
 * are equal exactly when their lists are.
 */
package com.dalneza.brokstock.domain.entity

class SectionsEntity(val sections: List<SectionEntity>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SectionsEntity) return false

        if (sections != other.sections) return false

        return true
    }

    override fun hashCode(): Int {
        return sections.hashCode()
    }

    override fun toString(): String {
        return "SectionsEntity(sections=$sections)"
    }


}
