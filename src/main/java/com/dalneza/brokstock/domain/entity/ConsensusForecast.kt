/*
 * Six forecast levels from StrongBuy to StrongSell, plus Unknown.
 */
package com.dalneza.brokstock.domain.entity

enum class ConsensusForecast {
    StrongBuy,
    Buy,
    Neutral,
    Hold,
    Sell,
    StrongSell,
    Unknown
}
