/*
 * Loads the applicant and its required documents, sorts the documents for that applicant, and
 * stores an SDK state in the common repository when one is derived. Any exception along the way
 * becomes Either.Left after onWrapException.
 */
package com.ixrevan.sns.domain

import com.ixrevan.sns.core.`R$style`
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.DocumentComparator
import com.ixrevan.sns.core.domain.base.BaseUseCase
import com.ixrevan.sns.core.domain.model.Either

internal class GetRequiredDocumentsUseCase(
    locator: ServiceLocator,
) : BaseUseCase<List<Document>, GetRequiredDocumentsUseCase.Params>(locator.commonRepository) {

    data class Params(val force: Boolean = false)

    private val applicantRepository = locator.applicantRepository

    private val settingsRepository = locator.settingsRepository

    override suspend fun run(params: Params): Either<Exception, List<Document>> {
        return try {
            val applicantId = settingsRepository.getApplicantId()
            val applicant = commonRepository.getApplicantById(applicantId, params.force)
            // The comparator takes the applicant fetched just above, so that lookup has to come
            // first; the same force flag goes to both fetches.
            val requiredDocs = applicantRepository.getRequiredDocuments(applicantId, params.force)
                .sortedWith(DocumentComparator(applicant))

            // Move to logic ?
            `R$style`.getSDKStatus(applicant, requiredDocs)?.let {
                commonRepository.setSDKState(it)
            }
            Either.Right(requiredDocs)
        } catch (e: Exception) {
            Either.Left(onWrapException(e))
        }
    }
}
