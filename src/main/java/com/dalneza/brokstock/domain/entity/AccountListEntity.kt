/*
 * Holds a list of accounts together with an optional default id and an optional creation status.
 * Equality and hashing compare all three fields by value. The private setters leave no public way
 * to assign them.
 */
package com.dalneza.brokstock.domain.entity

class AccountListEntity {
    /**
     * equals, hashCode and toString all read accounts, so calling any of them before it is set
     * throws UninitializedPropertyAccessException.
     */
    lateinit var accounts: List<AccountEntity>
        private set
    var defaultId: Long? = null
        private set
    var accountCreateStatus: AccountCreateStatusEntity? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountListEntity) return false

        if (defaultId != other.defaultId) return false
        if (accountCreateStatus != other.accountCreateStatus) return false
        if (accounts != other.accounts) return false
        return true
    }

    override fun hashCode(): Int {
        // A null id contributes 0, so two lists with no default still hash alike.
        var result = defaultId?.hashCode() ?: 0
        result = 31 * result + (accountCreateStatus?.hashCode() ?: 0)
        result = 31 * result + accounts.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccountListEntity(defaultId=$defaultId, accountCreateStatus=$accountCreateStatus, accounts=$accounts)"
    }

}
