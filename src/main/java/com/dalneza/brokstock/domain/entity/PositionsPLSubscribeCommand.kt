/*
 * Carries an optional account id and the position ids for a subscription command.
 */
package com.dalneza.brokstock.domain.entity

data class PositionsPLSubscribeCommand(val accountId: Long?, val positionIds: List<Long>)
