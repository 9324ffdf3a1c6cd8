/*
 * Holds an OpenAccountApi for callers and declares no methods.
 */
package com.dalneza.brokstock.data.repository

import com.dalneza.brokstock.data.api.OpenAccountApi

class OpenAccountRepoImpl(
  val openAccountApi: OpenAccountApi,
) {
}
