/*
 * Carries the asset growth and return on equity figures from the fundamental analysis entity into
 * its presentation model without changing them.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.FundamentalAnalysisDataEntity
import com.dalneza.brokstock.presentation.model.FundamentalAnalysisDataModel
import com.dalneza.brokstock.utility.Mapper

class FundamentalAnalysisDataMapper : Mapper<FundamentalAnalysisDataEntity, FundamentalAnalysisDataModel> {

	override fun map(input: FundamentalAnalysisDataEntity) = FundamentalAnalysisDataModel(
		fundamentalsAssetGrowth = input.fundamentalsAssetGrowth,
		fundamentalsReturnOnEquity = input.fundamentalsReturnOnEquity
	)

}
