/*
 * Holds optional account settings: leverage, execution type, hedge and margin flags. All four
 * fields are nullable with private setters. Equality and hashing compare every field by value.
 */
package com.dalneza.brokstock.domain.entity

import com.dalneza.brokstock.presentation.model.ListValuesWithIndex

class AccountSettingsEntity {
    var leverage: ListValuesWithIndex? = null
        private set
    var executionType: ListValuesWithIndex? = null
        private set
    /**
     * Nullable Booleans keep "not set" apart from false, so equals treats null and false as
     * different.
     */
    var isHedge: Boolean? = null
        private set
    var isMargin: Boolean? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountSettingsEntity) return false

        if (leverage != other.leverage) return false
        if (executionType != other.executionType) return false
        if (isHedge != other.isHedge) return false
        if (isMargin != other.isMargin) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0. For example, all null except isHedge = true gives 0, 0, then
        // 1231 (true's hash), then 31 * 1231 = 38161.
        var result = leverage?.hashCode() ?: 0
        result = 31 * result + (executionType?.hashCode() ?: 0)
        result = 31 * result + (isHedge?.hashCode() ?: 0)
        result = 31 * result + (isMargin?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AccountSettingsEntity(leverage=$leverage, executionType=$executionType," +
                " isHedge=$isHedge, isMargin=$isMargin)"
    }

}
