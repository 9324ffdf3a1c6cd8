package com.dalneza.brokstock.domain.entity

/**
 * An error for the update opened position request.
 */
data class UpdateOpenedPositionNetworkError(
    private val code: Int
) {}
