package com.ixrevan.sns.core.data.model

import java.util.Locale

/**
 * The SDK's session: the access token the host gave (replaced when the host hands a new one), the
 * language of the texts and the verification flow (null: the access token's own).
 */
internal class Session(
    @Volatile var accessToken: String,
    val locale: Locale,
    val flowName: String? = null,
)
