/*
 * Describes one driver of a score: a required type string and seven optional data blocks, each of
 * its own type. The type string alone does not decide which blocks are filled. Only the class can
 * set the fields, so outside code reads them and cannot change them. Equality checks the type
 * first and then each block in declaration order. The hash folds the same fields in the same
 * order.
 */
package com.dalneza.brokstock.domain.entity

class SmartScoreDriverEntity {
	/**
	 * type is lateinit, so equals, hashCode or toString throws if it has not been set.
	 */
	lateinit var type: String
		private set

	var forecastsData: ForecastsDataEntity? = null
		private set

	var financeBloggersData: FinanceBloggersDataEntity? = null
		private set

	var insidersData: InsidersDataEntity? = null
		private set

	var newsSentimentData: NewsSentimentDataEntity? = null
		private set

	var hedgeFundsData: HedgeFundsDataEntity? = null
		private set

	var techAnalysisData: TechAnalysisDataEntity? = null
		private set

	var fundamentalAnalysisData: FundamentalAnalysisDataEntity? = null
		private set

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SmartScoreDriverEntity) return false
		if (type != other.type) return false
		// Each nullable block uses Kotlin ==, so two nulls count as equal and a null never matches
		// a non-null.
		if (forecastsData != other.forecastsData) return false
		if (financeBloggersData != other.financeBloggersData) return false
		if (insidersData != other.insidersData) return false
		if (newsSentimentData != other.newsSentimentData) return false
		if (hedgeFundsData != other.hedgeFundsData) return false
		if (techAnalysisData != other.techAnalysisData) return false
		if (fundamentalAnalysisData != other.fundamentalAnalysisData) return false
		return true
	}

	override fun hashCode(): Int {
		var result = type.hashCode()
		// Each null block adds 0 before the next multiply. Example: with a type hash of 1 and
		// every block null, the result after all seven steps is 31^7.
		result = 31 * result + (forecastsData?.hashCode() ?: 0)
		result = 31 * result + (financeBloggersData?.hashCode() ?: 0)
		result = 31 * result + (insidersData?.hashCode() ?: 0)
		result = 31 * result + (newsSentimentData?.hashCode() ?: 0)
		result = 31 * result + (hedgeFundsData?.hashCode() ?: 0)
		result = 31 * result + (techAnalysisData?.hashCode() ?: 0)
		result = 31 * result + (fundamentalAnalysisData?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "SmartScoreDriverEntity(type=$type, forecastsData=$forecastsData, " +
				"financeBloggersData=$financeBloggersData, insidersData=$insidersData, " +
				"newsSentimentData=$newsSentimentData, hedgeFundsData=$hedgeFundsData, " +
				"techAnalysisData=$techAnalysisData, fundamentalAnalysisData=$fundamentalAnalysisData)"
	}
}
