/*
 * Carries the account list together with the default account id and the account creation status.
 * Equality, hashing and the string form are written by hand rather than generated by a data class.
 */
package com.dalneza.brokstock.presentation.model

import com.dalneza.brokstock.domain.entity.AccountEntity

class AccountsListWithMetadataModel(
    val defaultId: Long? = null,
    val accountCreateStatus: AccountCreateStatusModel? = null,
    val accounts: List<AccountEntity> = emptyList()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountsListWithMetadataModel) return false

        return defaultId == other.defaultId &&
                accountCreateStatus == other.accountCreateStatus &&
                accounts == other.accounts
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable receiver returns 0 for null, so a missing defaultId
        // hashes the same way as a missing status on the next line.
        var result = defaultId.hashCode()
        result = 31 * result + (accountCreateStatus?.hashCode() ?: 0)
        result = 31 * result + accounts.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccountsListWithMetadataModel(defaultId=$defaultId, accountCreateStatus=$accountCreateStatus, accounts=$accounts)"
    }

}
