/*
 * Passes both position calls to openTradingPositionApi on the injected
 * OpenTradingPositionRepoImpl. It renames the arguments on the way and returns the responses
 * unmapped.
 */
package com.dalneza.brokstock.domain.interactor

import com.dalneza.brokstock.data.repository.OpenTradingPositionRepoImpl
import com.dalneza.brokstock.domain.entity.ConfirmOpenPositionEntity
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.OpenTradingPositionEntity
import com.dalneza.brokstock.domain.entity.OpenTradingPositionError
import com.haroldadmin.cnradapter.NetworkResponse

class OpenTradingPositionInteractorImpl(
	private val repository: OpenTradingPositionRepoImpl
) : OpenTradingPositionInteractor {
	/**
	 * The interface's id is sent as the API's symbol, and the nullable position is sent as
	 * accountId. A null position is passed through unchanged.
	 */
	override suspend fun getOpenTradingPositionData(
		id: String,
		position: Long?
	): NetworkResponse<OpenTradingPositionEntity, ErrorEntity> {
		// Named arguments keep the symbol and the account id from being swapped if the API
		// parameter order changes.
		return repository.openTradingPositionApi.getTradingData(
			symbol = id,
			accountId = position
		)
	}

	/**
	 * The entity is forwarded untouched, and confirmation failures keep their
	 * OpenTradingPositionError type.
	 */
	override suspend fun confirmOpeningTradingPosition(entity: ConfirmOpenPositionEntity): NetworkResponse<Unit, OpenTradingPositionError> {
		return repository.openTradingPositionApi.confirmTradingPosition(entity)
	}
}
