package com.ixrevan.sns.core.data.model

/** The terms the applicant accepts, as text with light markup. */
class Agreement(val text: String)
