/*
 * Stands in for the account info socket. sendSetAccountId stores the chosen account, and
 * accountInfoFlow reads that stored value on each round of an endless loop and emits random
 * figures for it.
 */
package com.dalneza.brokstock.data.api

import android.content.Context
import com.dalneza.brokstock.domain.entity.AccountInfoEntity
import com.dalneza.brokstock.domain.entity.SetAccountCommand
import com.google.gson.Gson
import com.tinder.scarlet.WebSocket
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.math.BigDecimal
import kotlin.random.Random
import timber.log.Timber

class AccountInfoMockApi(
	context: Context,
	gson: Gson
) : AccountInfoApi {

	/**
	 * Account id 0 means no account is chosen yet, so the flow emits nothing until a call replaces
	 * it.
	 */
	private var command: SetAccountCommand = SetAccountCommand(0L)

	override fun webSocketEventFlow(): Flow<WebSocket.Event> {
		Timber.d("webSocketEventFlow")
		// The event flow completes at once without emitting.
		return flow {
		}
	}

	override fun sendSetAccountId(command: SetAccountCommand) {
		Timber.d("subscribe $command")
		this.command = command
	}

	/**
	 * Mock impl
	 */
	override fun accountInfoFlow(): Flow<AccountInfoEntity> {
		Timber.d("accountInfoFlow")

		return flow {
			while (true) {
				if (command.accountId != 0L) {
					// Each value is drawn from a fixed range and rounded half-up to two decimals,
					// so 22517.3456 becomes 22517.35.
					val entity = with(Random) {
						AccountInfoEntity(
							accountId = command.accountId,
							equity = BigDecimal(nextDouble(22_000.0, 23_000.0)).setScale(2, BigDecimal.ROUND_HALF_UP),
							marginFree = BigDecimal(nextDouble(1_830.0, 1_850.0)).setScale(2, BigDecimal.ROUND_HALF_UP),
							profit = BigDecimal(nextDouble(12_000.0, 13_000.0))
								.setScale(2, BigDecimal.ROUND_HALF_UP),
							dailyProfit = BigDecimal(nextDouble(333.0, 555.0)).setScale(2, BigDecimal.ROUND_HALF_UP)
						)
					}
					emit(entity)
				}

				// The one-to-five-second wait runs even when nothing is emitted, so a later
				// sendSetAccountId takes effect on the next round.
				delay(Random.nextLong(1_000, 5_000))
			}
		}
	}
}
