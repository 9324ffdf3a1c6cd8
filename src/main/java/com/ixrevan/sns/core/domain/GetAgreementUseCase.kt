/*
 * Fetches the agreement string from the common repository, returning it as Either.Right or, if the
 * call throws, as Either.Left holding the exception passed through onWrapException.
 */
package com.ixrevan.sns.core.domain

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.domain.base.BaseUseCase
import com.ixrevan.sns.core.domain.model.Either

class GetAgreementUseCase(
    locator: ServiceLocator
) : BaseUseCase<String, GetAgreementUseCase.Params>(
    commonRepository = locator.commonRepository
) {

    class Params

    /**
     * Params carries no data, so the overridden entry point just delegates to the parameterless
     * run().
     */
    override suspend fun run(params: Params): Either<Exception, String> = run()

    suspend fun run(): Either<Exception, String> {
        return try {
            Either.Right(commonRepository.getAgreement())
        } catch (ex: Exception) {
            Either.Left(onWrapException(ex))
        }
    }
}
