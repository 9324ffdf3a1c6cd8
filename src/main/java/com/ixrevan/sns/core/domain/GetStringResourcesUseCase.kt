/*
 * Loads string resources for the session language and returns only entries whose values are
 * strings, wrapped in Either, with exceptions passed through onWrapException into Either.Left.
 */
package com.ixrevan.sns.core.domain

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.domain.base.BaseUseCase
import com.ixrevan.sns.core.domain.model.Either

internal class GetStringResourcesUseCase(
    locator: ServiceLocator
) : BaseUseCase<Map<String, String>, GetStringResourcesUseCase.Params>(
    commonRepository = locator.commonRepository
) {

    class Params

    /**
     * Captured at construction, so this instance keeps using the same language.
     */
    private val language = locator.session.locale.language

    override suspend fun run(params: Params): Either<Exception, Map<String, String>> = run()

    suspend fun run(): Either<Exception, Map<String, String>> {
        return try {
            // Entries whose value is not a String are dropped, nulls included, e.g. {"a" to "x",
            // "b" to 1} becomes {"a" to "x"}, which makes the cast safe.
            Either.Right(commonRepository.getStringResources(language).filterValues { it is String }.mapValues { it.value as String })
        } catch (ex: Exception) {
            Either.Left(onWrapException(ex))
        }
    }

}
