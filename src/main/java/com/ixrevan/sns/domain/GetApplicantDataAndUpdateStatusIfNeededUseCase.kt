/*
 * Loads the current applicant and its required documents, and brings related state in line along
 * the way. run reads the applicant id from settings and fetches both the applicant and the
 * documents with the force flag. It syncs the applicant language to the device locale, then sorts
 * and patches the documents. It moves an Init review to pending once every document is submitted
 * and records any SDK state derived from the result. Exceptions go through onWrapException into
 * Either.Left.
 */
package com.ixrevan.sns.domain

import com.ixrevan.sns.core.`R$style`
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.DocumentComparator
import com.ixrevan.sns.core.data.model.ReviewStatusType
import com.ixrevan.sns.core.data.source.applicant.ApplicantRepository
import com.ixrevan.sns.core.data.source.settings.SettingsRepository
import com.ixrevan.sns.core.domain.base.BaseUseCase
import com.ixrevan.sns.core.domain.model.Either

internal class GetApplicantDataAndUpdateStatusIfNeededUseCase(
    locator: ServiceLocator,
) : BaseUseCase<Pair<Applicant, List<Document>>, GetApplicantDataAndUpdateStatusIfNeededUseCase.Params>(locator.commonRepository) {

    private val applicantRepository: ApplicantRepository = locator.applicantRepository
    private val settingsRepository: SettingsRepository = locator.settingsRepository

    data class Params(val force: Boolean = false)

    override suspend fun run(params: Params): Either<Exception, Pair<Applicant, List<Document>>> {
        return try {
            val applicantId = settingsRepository.getApplicantId()
            val applicant = commonRepository.getApplicantById(applicantId, params.force)

            val lang = commonRepository.getLocale().language
            // The comparison ignores case, so "en" against "EN" counts as equal and no update is
            // sent.
            if (!lang.equals(applicant.lang, true)) {
                commonRepository.setApplicantLanguage(applicant.id, lang)
            }

            val docs = applicantRepository.getRequiredDocuments(applicantId, params.force)
                .sortedWith(DocumentComparator(applicant))
                .map {
                    // A document is returned unchanged unless it is applicant data, is rejected,
                    // and has a missing or empty moderation comment.
                    if (!it.type.isApplicantData || !it.isRejected || !it.review?.moderationComment.isNullOrEmpty()) {
                        return@map it
                    }

                    // Rejected applicant data without its own moderation comment takes the applicant's one
                    it.copy(
                        result = it.result?.let { r ->
                            Document.Result(
                                it.result?.review?.let { review ->
                                    Document.Result.Review(
                                        review.answer,
                                        applicant.review.result?.moderationComment,
                                        review.clientComment,
                                        review.rejectLabels,
                                    )
                                },
                                r.country,
                                r.identity,
                                r.imageIds,
                                r.imageResult,
                            )
                        },
                    )
                }

            // An empty document list also passes all(), so an Init applicant with no required
            // documents is set to pending as well.
            if (applicant.review.status == ReviewStatusType.Init && docs.all(Document::isSubmitted)) {
                val review = applicantRepository.setPending(applicantId)
                // Replacing the review in place means the returned pair already carries the
                // pending status.
                applicant.review = review
            }

            // The state is saved only when getSDKStatus returns a non-null value.
            `R$style`.getSDKStatus(applicant, docs)?.also {
                commonRepository.setSDKState(it)
            }

            Either.Right(applicant to docs)
        } catch (e: Exception) {
            Either.Left(onWrapException(e))
        }
    }
}
