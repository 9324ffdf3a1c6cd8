package com.ixrevan.sns.core.domain

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.source.cache.CacheRepository
import com.ixrevan.sns.core.domain.base.BaseDirectUseCase

/**
 * Holds the cache repository taken from the service locator at construction.
 */
class AddDirectFileToCacheUseCase(locator: ServiceLocator) : BaseDirectUseCase<Unit, Unit>() {

    private val repository: CacheRepository = locator.cacheRepository

    // The first commit keeps no work for this use case beyond holding the repository.
    override suspend fun run() = Unit
}
