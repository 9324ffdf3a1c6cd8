/*
 * Verifies a code for the current applicant. run reads the applicant id from settings and passes
 * it, with the verification id and code from Params, to the applicant repository. The response is
 * wrapped in Either.Right, and any thrown Exception is wrapped in Either.Left.
 */
package com.ixrevan.sns.domain

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.source.applicant.ApplicantRepository
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCodeResponse
import com.ixrevan.sns.core.data.source.settings.SettingsRepository
import com.ixrevan.sns.core.domain.base.BaseUseCase
import com.ixrevan.sns.core.domain.model.Either

internal class CheckCodeUseCase(
    locator: ServiceLocator,
) : BaseUseCase<RequestCodeResponse, CheckCodeUseCase.Params>(locator.commonRepository) {

    val settingsRepository: SettingsRepository = locator.settingsRepository
    val applicantRepository: ApplicantRepository = locator.applicantRepository

    data class Params(
        var verificationId: String,
        var code: String,
    )

    override suspend fun run(params: Params): Either<Exception, RequestCodeResponse> {
        return try {
            val applicantId = settingsRepository.getApplicantId()
            Either.Right(applicantRepository.verifyCode(applicantId, params.verificationId, params.code))
        } catch (e: Exception) {
            // A failure from either repository call ends here unwrapped, so callers receive the
            // original exception.
            Either.Left(e)
        }
    }
}
