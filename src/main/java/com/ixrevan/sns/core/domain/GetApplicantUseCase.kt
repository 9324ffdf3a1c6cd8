/*
 * Loads the applicant whose id comes from the settings repository via the common repository,
 * returning Either.Right on success and any thrown exception, passed through onWrapException, as
 * Either.Left.
 */
package com.ixrevan.sns.core.domain

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.source.settings.SettingsRepository
import com.ixrevan.sns.core.domain.base.BaseUseCase
import com.ixrevan.sns.core.domain.model.Either

internal class GetApplicantUseCase(
    locator: ServiceLocator
) : BaseUseCase<Applicant, GetApplicantUseCase.Params>(
    commonRepository = locator.commonRepository
) {

    /**
     * force is handed unchanged to getApplicantById and defaults to false.
     */
    class Params(
        val force: Boolean = false
    )

    private val settingsRepository: SettingsRepository = locator.settingsRepository

    override suspend fun run(params: Params): Either<Exception, Applicant> {
        return try {
            // The id lookup sits inside the try, so a failure there also becomes Either.Left.
            Either.Right(commonRepository.getApplicantById(settingsRepository.getApplicantId(), params.force))
        } catch (ex: Exception) {
            Either.Left(onWrapException(ex))
        }
    }
}
