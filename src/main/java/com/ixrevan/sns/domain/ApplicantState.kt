package com.ixrevan.sns.domain

import com.ixrevan.sns.core.data.model.Applicant

/** The applicant the access token belongs to, with its review. */
internal typealias ApplicantState = Applicant
