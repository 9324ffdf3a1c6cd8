/*
 * Converts a portfolio structure entity into its model. The currency code is resolved through the
 * injected currency mapper, and each group goes through the group mapper, keeping group order.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.portfolio.structure.StructureEntity
import com.dalneza.brokstock.domain.entity.portfolio.structure.StructureGroupEntity
import com.dalneza.brokstock.presentation.model.StructureGroupModel
import com.dalneza.brokstock.presentation.model.StructureModel
import com.dalneza.brokstock.utility.Mapper
import java.util.Currency

class PortfolioAnalysisMapper(
    private val currencyMapper: Mapper<String, Currency>,
    private val structureGroupMapper: Mapper<StructureGroupEntity, StructureGroupModel>
) : Mapper<StructureEntity, StructureModel> {
    /**
     * An empty groups list gives an empty model list; totalValue passes through unchanged.
     */
    override fun map(input: StructureEntity): StructureModel = StructureModel(
        totalValue = input.totalValue,
        currency = currencyMapper.map(input.currency),
        groups = input.groups.map { structureGroupMapper.map(it) }
    )
}
