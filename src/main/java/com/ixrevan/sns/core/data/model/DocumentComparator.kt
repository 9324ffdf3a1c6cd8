package com.ixrevan.sns.core.data.model

/**
 * Orders documents by what the applicant has to do: rejected ones first, then those not yet
 * submitted, then those under review, then the accepted ones. Once the applicant's review is
 * completed only the answer counts: rejected first, then the rest. Equal ones keep the server's order.
 */
class DocumentComparator(private val applicant: Applicant) : Comparator<Document> {

    override fun compare(a: Document, b: Document): Int = rank(a) - rank(b)

    private fun rank(document: Document): Int = when {
        document.isRejected -> 0
        applicant.reviewStatus == "completed" -> 1
        !document.isSubmitted -> 1
        document.isReviewing -> 2
        else -> 3
    }
}
