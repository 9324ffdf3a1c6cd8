package com.ixrevan.sns.core

/**
 * The host's answer to a completed action: go on, or end the SDK's flow.
 */
enum class SNSActionResult {
    Continue,
    Cancel
}
