/*
 * Copies a referral contributor's name, status and profit into the presentation model with no
 * conversion or checks, exactly as the entity holds them.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.ReferralContributorEntity
import com.dalneza.brokstock.presentation.model.ReferralContributorModel
import com.dalneza.brokstock.utility.Mapper

class ReferralContributorModelMapper : Mapper<ReferralContributorEntity, ReferralContributorModel> {

    override fun map(input: ReferralContributorEntity): ReferralContributorModel {
        return ReferralContributorModel(input.name, input.status, input.profit)
    }
}
