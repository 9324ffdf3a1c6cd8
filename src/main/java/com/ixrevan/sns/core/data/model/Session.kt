package com.ixrevan.sns.core.data.model

/**
 * The SDK's session: the access token the host gave, replaced when the host hands a new one.
 */
internal class Session(@Volatile var accessToken: String)
