/*
 * Holds a ProfileApi and a FirebaseIdProvider for callers and declares no methods.
 */
package com.dalneza.brokstock.data.repository

import com.dalneza.brokstock.data.FirebaseIdProvider
import com.dalneza.brokstock.data.api.ProfileApi

class ProfileRepoImpl(
  val profileApi: ProfileApi,
  val deviceIdProvider: FirebaseIdProvider,
)
