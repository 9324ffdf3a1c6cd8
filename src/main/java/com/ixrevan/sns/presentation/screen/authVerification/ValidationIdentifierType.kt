/*
 * Names the kinds of contact identifier, each paired with a lowercase type string.
 */
package com.ixrevan.sns.presentation.screen.authVerification

internal enum class ValidationIdentifierType(val type: String) {
    EMAIL("email"),
    PHONE("phone"),
    UNKNOWN("unknown");

    companion object
}
