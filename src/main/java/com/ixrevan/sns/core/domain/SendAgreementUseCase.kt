/*
 * Records the applicant's acceptance of the agreement and returns failures as Either.Left.
 */
package com.ixrevan.sns.core.domain

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.domain.base.BaseUseCase
import com.ixrevan.sns.core.domain.model.Either

/**
 * Tells the server that the applicant accepted the agreement.
 */
internal class SendAgreementUseCase(locator: ServiceLocator) : BaseUseCase<Unit, SendAgreementUseCase.Params>(locator.commonRepository) {

    class Params

    /**
     * Read once when the use case is built, so later changes to the stored id don't reach it.
     */
    private val applicantId = locator.settingsRepository.getApplicantId()

    override suspend fun run(params: Params): Either<Exception, Unit> = try {
        Either.Right(commonRepository.acceptAgreement(applicantId))
    } catch (e: Exception) {
        Either.Left(onWrapException(e))
    }
}
