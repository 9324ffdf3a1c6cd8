package com.ixrevan.sns.core.data.model

/**
 * Kind of a completed action, by its name on the server.
 */
enum class FlowActionType(val value: String) {
    FaceEnrollment("faceEnrollment")
}
