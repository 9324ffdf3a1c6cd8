/*
 * Fetches the applicant state with the session access token, returning it as Either.Right or the
 * wrapped exception as Either.Left.
 */
package com.ixrevan.sns.domain

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.domain.base.BaseUseCase
import com.ixrevan.sns.core.domain.model.Either

internal class GetApplicantStateUseCase(
    locator: ServiceLocator,
) : BaseUseCase<ApplicantState, GetApplicantStateUseCase.Params>(locator.commonRepository) {

    class Params

    private val applicantRepository = locator.applicantRepository

    /**
     * Read once when the use case is built, so run keeps using this token even if the session's
     * token changes later.
     */
    private val accessToken: String = locator.session.accessToken

    override suspend fun run(params: GetApplicantStateUseCase.Params): Either<Exception, ApplicantState> {
        return try {
            Either.Right(applicantRepository.applicantState(accessToken))
        } catch (e: Exception) {
            Either.Left(onWrapException(e))
        }
    }
}
