/*
 * Immutable request naming an account and a position to close, where priceOrder may be null.
 */
package com.dalneza.brokstock.domain.entity

import java.math.BigDecimal

data class CloseOpenedPositionEntity(val accountId: Long, val positionId: Long, val priceOrder: BigDecimal?)
