/*
 * Three forecast outcomes; declaration order fixes their ordinal values.
 */
package com.dalneza.brokstock.domain.entity

enum class Forecast {
    Buy, Hold, Sell
}
