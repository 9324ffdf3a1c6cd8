/*
 * Asks the backend to send the current applicant a confirmation code. Callers use the two-argument
 * run, which builds the RequestCode and hands it to the base class's invoke. The overriding run
 * reads the applicant id from settings at call time, so the id must have been stored first.
 */
package com.ixrevan.sns.domain

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.source.applicant.ApplicantRepository
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCode
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCodeResponse
import com.ixrevan.sns.core.data.source.settings.SettingsRepository
import com.ixrevan.sns.core.domain.base.BaseUseCase
import com.ixrevan.sns.core.domain.model.Either

/**
 * Sends the applicant a confirmation code by email or phone.
 */
internal class RequestCodeUseCase(
    locator: ServiceLocator,
) : BaseUseCase<RequestCodeResponse, RequestCode>(locator.commonRepository) {

    val settingsRepository: SettingsRepository = locator.settingsRepository
    val applicantRepository: ApplicantRepository = locator.applicantRepository

    /**
     * Any exception, including one from reading the applicant id, comes back as a Left after
     * onWrapException. Callers therefore get an Either instead of a throw.
     */
    override suspend fun run(params: RequestCode): Either<Exception, RequestCodeResponse> = try {
        Either.Right(applicantRepository.requestCode(settingsRepository.getApplicantId(), params))
    } catch (e: Exception) {
        Either.Left(onWrapException(e))
    }

    /** The code for the applicant, to an [identifier] of [identifierType] ("email", "phone"). */
    suspend fun run(identifierType: String, identifier: String): Either<Exception, RequestCodeResponse> =
        invoke(RequestCode("applicant", identifierType, identifier))
}
