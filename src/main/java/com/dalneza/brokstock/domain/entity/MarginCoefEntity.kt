/*
 * Holds sell and buy coefficients plus commission coefficients, which Gson reads from the short
 * JSON keys scc and bcc.
 */
package com.dalneza.brokstock.domain.entity

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class MarginCoefEntity(
    val sellCoef: BigDecimal,
    val buyCoef: BigDecimal,
    @SerializedName("scc")
    val sellCommissionCoefficient: BigDecimal,
    @SerializedName("bcc")
    val buyCommissionCoefficient: BigDecimal
)
