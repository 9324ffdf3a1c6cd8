/*
 * Wraps a numeric error code with value-based equality from the data class.
 */
package com.dalneza.brokstock.domain.entity

data class ErrorEntity(val code: Int)
