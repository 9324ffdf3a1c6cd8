/*
 * Requests the app config for the session's flow name from the common repository and wraps the
 * outcome in Either, with exceptions passed through onWrapException into Either.Left.
 */
package com.ixrevan.sns.core.domain

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.model.AppConfig
import com.ixrevan.sns.core.domain.base.BaseUseCase
import com.ixrevan.sns.core.domain.model.Either

class GetConfigUseCase(
    locator: ServiceLocator
) : BaseUseCase<AppConfig, GetConfigUseCase.Params>(
    commonRepository = locator.commonRepository
) {

    class Params()

    /**
     * Read once when the use case is built, so each request uses that same flow name.
     */
    private val flowName = locator.session.flowName

    override suspend fun run(params: Params): Either<Exception, AppConfig> = run()

    suspend fun run(): Either<Exception, AppConfig> {
        return try {
            Either.Right(commonRepository.getConfig(flowName))
        } catch (ex: Exception) {
            Either.Left(onWrapException(ex))
        }
    }
}
