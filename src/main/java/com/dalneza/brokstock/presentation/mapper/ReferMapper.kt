/*
 * Maps a referral operation entity to its model. The currency code string becomes a Currency
 * through the injected mapper, and profit and icon path are copied unchanged.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.portfolio.operations.ReferEntity
import com.dalneza.brokstock.presentation.model.portfilio.operations.ReferModel
import com.dalneza.brokstock.utility.Mapper
import java.util.Currency

class ReferMapper(private val currencyMapper: Mapper<String, Currency>) : Mapper<ReferEntity, ReferModel> {

    override fun map(input: ReferEntity): ReferModel {
        return ReferModel(currencyMapper.map(input.currency), input.profit, input.icoPath)
    }
}
