/*
 * Converts finance blogger data into its presentation model, matching the raw consensus value to a
 * BloggerConsensusType constant and copying the bullish sentiment unchanged.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.FinanceBloggersDataEntity
import com.dalneza.brokstock.presentation.model.BloggerConsensusType
import com.dalneza.brokstock.presentation.model.FinanceBloggersDataModel
import com.dalneza.brokstock.utility.Mapper

class FinanceBloggersDataMapper : Mapper<FinanceBloggersDataEntity, FinanceBloggersDataModel> {

	/**
	 * first throws NoSuchElementException when no constant's value equals the entity's consensus,
	 * so every incoming value must match some constant.
	 */
	override fun map(input: FinanceBloggersDataEntity) = BloggerConsensusType.values()
		.first { consensusType -> consensusType.value == input.bloggerConsensus }
		.let { consensusType ->
			FinanceBloggersDataModel(
				bloggerConsensus = consensusType,
				bloggerBullishSentiment = input.bloggerBullishSentiment
			)
		}

}
