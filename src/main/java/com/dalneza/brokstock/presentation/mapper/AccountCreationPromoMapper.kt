/*
 * Turns an account-creation promo entity into its presentation model, keeping the title and
 * converting each promo option through the injected option mapper.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.AccountCreationPromoEntity
import com.dalneza.brokstock.domain.entity.PromoOptionEntity
import com.dalneza.brokstock.presentation.model.AccountCreationPromoModel
import com.dalneza.brokstock.presentation.model.PromoOptionModel
import com.dalneza.brokstock.utility.Mapper

class AccountCreationPromoMapper(private val promoOptionMapper:Mapper<PromoOptionEntity,PromoOptionModel>):
    Mapper<AccountCreationPromoEntity,AccountCreationPromoModel> {
    override fun map(input: AccountCreationPromoEntity): AccountCreationPromoModel {
        with(input) {
            // Options keep their order, and an empty option list gives an empty model list.
            return AccountCreationPromoModel(title, options.map { promoOptionMapper.map(it) })
        }
    }
}
