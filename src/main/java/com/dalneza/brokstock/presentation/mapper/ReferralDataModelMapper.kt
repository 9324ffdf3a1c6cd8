/*
 * Builds the referral data model from its entity by delegating to two injected mappers: one turns
 * the profit currency code into a Currency, and the other converts each contributor. The link,
 * terms id and link description pass through unchanged.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.ReferralContributorEntity
import com.dalneza.brokstock.domain.entity.ReferralDataEntity
import com.dalneza.brokstock.presentation.model.ReferralContributorModel
import com.dalneza.brokstock.presentation.model.ReferralDataModel
import com.dalneza.brokstock.utility.Mapper
import java.util.Currency

class ReferralDataModelMapper(private val currencyMapper: Mapper<String, Currency>,
                              private val contributorModelMapper: Mapper<ReferralContributorEntity, ReferralContributorModel>) : Mapper<ReferralDataEntity, ReferralDataModel> {

    override fun map(input: ReferralDataEntity): ReferralDataModel {
        val referralLink = input.referralLink
        val profitCurrency = currencyMapper.map(input.profitCurrency)
        // Contributor order is kept, and an empty contributor list yields an empty list.
        val contributors = input.contributors.map(contributorModelMapper::map)
        val fullTermsId = input.fullTermsId
        val referralLinkDescription = input.referralLinkDescription
        return ReferralDataModel(referralLink, profitCurrency, contributors, fullTermsId, referralLinkDescription)
    }
}
