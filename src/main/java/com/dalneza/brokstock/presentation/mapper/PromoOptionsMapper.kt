/*
 * Converts a promo option entity into its presentation model by copying the icon path, title and
 * description one to one.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.PromoOptionEntity
import com.dalneza.brokstock.presentation.model.PromoOptionModel
import com.dalneza.brokstock.utility.Mapper

class PromoOptionsMapper : Mapper<PromoOptionEntity, PromoOptionModel> {

    override fun map(subject: PromoOptionEntity): PromoOptionModel = subject.let {
        PromoOptionModel(iconPath = it.iconPath, title = it.title, description = it.description)
    }

}
