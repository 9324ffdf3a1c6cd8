/*
 * Declares the two suspend calls for opening a trading position: loading its data for an id and
 * confirming the opening. Each returns a NetworkResponse.
 */
package com.dalneza.brokstock.domain.interactor

import com.dalneza.brokstock.domain.entity.ConfirmOpenPositionEntity
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.OpenTradingPositionEntity
import com.dalneza.brokstock.domain.entity.OpenTradingPositionError
import com.haroldadmin.cnradapter.NetworkResponse

interface OpenTradingPositionInteractor {
	suspend fun getOpenTradingPositionData(id: String, position: Long?): NetworkResponse<OpenTradingPositionEntity, ErrorEntity>
	/**
	 * Failures of the confirmation use OpenTradingPositionError rather than the generic
	 * ErrorEntity.
	 */
	suspend fun confirmOpeningTradingPosition(entity: ConfirmOpenPositionEntity): NetworkResponse<Unit, OpenTradingPositionError>
}
