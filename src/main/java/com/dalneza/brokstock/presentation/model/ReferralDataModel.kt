/*
 * Groups a referral link and its description, an optional profit currency, the contributors and a
 * full-terms id.
 */
package com.dalneza.brokstock.presentation.model

import java.util.Currency

data class ReferralDataModel(
    val referralLink: String?,
    val profitCurrency: Currency?,
    val contributors: List<ReferralContributorModel>,
    val fullTermsId: Long,
    val referralLinkDescription: String,
)
