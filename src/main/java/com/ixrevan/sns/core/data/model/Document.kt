package com.ixrevan.sns.core.data.model

/**
 * A document the applicant is asked for.
 */
class Document(val type: IdentityType)
