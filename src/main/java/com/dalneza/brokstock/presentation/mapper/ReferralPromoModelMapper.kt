/*
 * Copies a referral promo's title, description, conditions, full terms id and referral link into
 * the presentation model, one field at a time and unchanged.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.ReferralPromoEntity
import com.dalneza.brokstock.presentation.model.ReferralPromoModel
import com.dalneza.brokstock.utility.Mapper

class ReferralPromoModelMapper : Mapper<ReferralPromoEntity, ReferralPromoModel> {

    override fun map(input: ReferralPromoEntity): ReferralPromoModel {
        return ReferralPromoModel(input.title, input.description, input.conditions, input.fullTermsId, input.referralLink)
    }
}
