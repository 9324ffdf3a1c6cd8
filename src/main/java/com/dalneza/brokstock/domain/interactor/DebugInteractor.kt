/*
 * Exposes a nullable base-URL override and a suspending way to read the log.
 */
package com.dalneza.brokstock.domain.interactor

interface DebugInteractor {
	var overrideBaseUrl: String?
	suspend fun getLog(): String
}
