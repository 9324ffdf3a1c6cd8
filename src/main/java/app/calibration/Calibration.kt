/*
 * Gson-mapped calibration result: a status, a list of calibration values and a private error
 * message, with shared SKIPPED and FAIL instances.
 */
package app.calibration

import com.google.gson.annotations.SerializedName

data class Calibration(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("values")
    var values: List<CalibrationValue>? = null,
    @SerializedName("error")
    private var error: String? = null
) {
    companion object {
        @JvmField
        val SKIPPED = Calibration(status = "skipped")

        @JvmField
        val FAIL = Calibration(status = "fail", error = "Zero calibration range")
    }

    /**
     * False for a default-constructed instance, since status defaults to null.
     */
    fun hasStatus(): Boolean {
        return status != null
    }
}
