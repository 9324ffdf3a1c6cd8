/*
 * Wraps an action string and provides shared ARCHIVE and UNARCHIVE instances.
 */
package com.dalneza.brokstock.domain.entity

data class BankAccountArchiveActionEntity(
    private val action: String
) {
    companion object {
        /**
         * JvmField exposes each instance as a static field to Java callers.
         */
        @JvmField
        val ARCHIVE = BankAccountArchiveActionEntity(action = "archive")
        @JvmField
        val UNARCHIVE = BankAccountArchiveActionEntity(action = "unarchive")
    }
}
