/*
 * Command to select the account with accountId, equal to another command only for the same id.
 */
package com.dalneza.brokstock.domain.entity

class SetAccountCommand(val accountId: Long){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetAccountCommand) return false

        return accountId == other.accountId
    }

    override fun hashCode(): Int {
        return accountId.hashCode()
    }

    override fun toString(): String = "SetAccountCommand(accountId=$accountId)"

    companion object{
        /**
         * Constant 0L named for an empty account id; the class itself does not reject it.
         */
        const val EMPTY_ACCOUNT_ID = 0L
    }
}
