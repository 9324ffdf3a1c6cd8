/*
 * Holds an OpenTradingPositionApi for callers and declares no methods.
 */
package com.dalneza.brokstock.data.repository

import com.dalneza.brokstock.data.api.OpenTradingPositionApi

class OpenTradingPositionRepoImpl(
  val openTradingPositionApi: OpenTradingPositionApi,
) {
}
