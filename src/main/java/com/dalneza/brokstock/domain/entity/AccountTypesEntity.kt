/*
 * Pairs a list of terms documents with a list of account types. Both are private lateinit lists
 * with no accessors, compared by value in equals and hashCode.
 */
package com.dalneza.brokstock.domain.entity

class AccountTypesEntity {
    /**
     * Reading either list before it is set, including through equals or hashCode, throws.
     */
    private lateinit var docs: List<TermsLocalesEntity>
    private lateinit var accounts: List<AccountTypeEntity>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountTypesEntity) return false

        if (docs != other.docs) return false
        if (accounts != other.accounts) return false

        return true
    }

    override fun hashCode(): Int {
        var result = docs.hashCode()
        result = 31 * result + accounts.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccountTypesEntity(docs=$docs, accounts=$accounts)"
    }

}
