package com.ixrevan.sns.core.data.model

import com.google.gson.annotations.SerializedName

/** Where an applicant's review stands, as the server writes it. */
enum class ReviewStatusType(val value: String) {
    @SerializedName("init") Init("init"),
    @SerializedName("incomplete") Incomplete("incomplete"),
    @SerializedName("pending") Pending("pending"),
    @SerializedName("onHold") OnHold("onHold"),
    @SerializedName("completed") Completed("completed")
}
