/*
 * Scarlet WebSocket contract: callers send a SetAccountCommand to pick the account, then collect
 * the account info frames and the connection events as flows.
 */
package com.dalneza.brokstock.data.api

import com.dalneza.brokstock.domain.entity.AccountInfoEntity
import com.dalneza.brokstock.domain.entity.SetAccountCommand
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send
import kotlinx.coroutines.flow.Flow

interface AccountInfoApi {

	@Receive
	fun webSocketEventFlow(): Flow<WebSocket.Event>

	@Send
	fun sendSetAccountId(command: SetAccountCommand)

	@Receive
	fun accountInfoFlow(): Flow<AccountInfoEntity>
}
