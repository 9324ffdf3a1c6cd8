/*
 * A push repository that only holds the push API and a device ID provider.
 */
package com.dalneza.brokstock.data.repository

import com.dalneza.brokstock.data.FirebaseIdProvider
import com.dalneza.brokstock.data.api.PushApi
import com.dalneza.brokstock.domain.repository.PushRepo

class PushRepoImpl(
    internal val api: PushApi,
    internal val deviceIdProvider: FirebaseIdProvider
) : PushRepo
