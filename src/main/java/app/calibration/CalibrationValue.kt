/*
 * Pairs an exposition bias with a brightness, both floats, under same-named JSON keys.
 */
package app.calibration

import com.google.gson.annotations.SerializedName

data class CalibrationValue(
    @SerializedName("expositionBias")
    val expositionBias: Float,
    @SerializedName("brightness")
    val brightness: Float
)
