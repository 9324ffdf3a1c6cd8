package com.ixrevan.sns.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * A review's answer as the server writes it.
 */
enum class AnswerType(val value: String) {
    @SerializedName("GREEN") Green("GREEN"),
    @SerializedName("RED") Red("RED"),
    @SerializedName("ERROR") Error("ERROR")
}
