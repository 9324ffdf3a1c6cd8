/*
 * Wraps the terms carried by a detailed promo terms entity into the matching presentation model,
 * with no other conversion.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.DetailedPromoTermsEntity
import com.dalneza.brokstock.presentation.model.DetailedPromoTermsModel
import com.dalneza.brokstock.utility.Mapper

class DetailedPromoTermsMapper: Mapper<DetailedPromoTermsEntity, DetailedPromoTermsModel> {

	override fun map(input: DetailedPromoTermsEntity): DetailedPromoTermsModel = DetailedPromoTermsModel(terms = input.terms)
}
