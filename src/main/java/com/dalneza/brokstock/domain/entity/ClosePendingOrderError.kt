/*
 * Wraps a single private numeric error code from closing a pending order.
 */
package com.dalneza.brokstock.domain.entity

data class ClosePendingOrderError(private var code: Int)
