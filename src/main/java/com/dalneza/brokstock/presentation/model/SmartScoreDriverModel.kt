/*
 * Describes one smart score driver as a SmartScoreDriverType plus seven nullable payload slots
 * whose names match the seven SmartScoreDriverType constants. Nothing here ensures that the slot
 * matching type is the one that is filled. Equality checks type first, then each payload in
 * declaration order, and returns false at the first mismatch. hashCode folds the same eight
 * properties with a multiplier of 31, so equals and hashCode stay consistent.
 */
package com.dalneza.brokstock.presentation.model

class SmartScoreDriverModel(
    val type: SmartScoreDriverType,
    val forecastsData: ForecastsDataModel?,
    val financeBloggersData: FinanceBloggersDataModel?,
    val insidersData: InsidersDataModel?,
    val newsSentimentData: NewsSentimentDataModel?,
    val hedgeFundsData: HedgeFundsDataModel?,
    val techAnalysisData: TechAnalysisDataModel?,
    val fundamentalAnalysisData: FundamentalAnalysisDataModel?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmartScoreDriverModel) return false

        if (type != other.type) {
            return false
        }
        // Each payload comparison uses that payload class's own equals, so it is only as strict as
        // that class defines.
        if (forecastsData != other.forecastsData) {
            return false
        }
        if (financeBloggersData != other.financeBloggersData) {
            return false
        }
        if (insidersData != other.insidersData) {
            return false
        }
        if (newsSentimentData != other.newsSentimentData) {
            return false
        }
        if (hedgeFundsData != other.hedgeFundsData) {
            return false
        }
        if (techAnalysisData != other.techAnalysisData) {
            return false
        }
        if (fundamentalAnalysisData != other.fundamentalAnalysisData) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // Each null payload adds 0 before the next multiply by 31, so a slot's position, and not
        // just its content, shapes the final hash.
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
        return "SmartScoreDriverModel(type=$type, forecastsData=$forecastsData, financeBloggersData=$financeBloggersData, insidersData=$insidersData, newsSentimentData=$newsSentimentData, hedgeFundsData=$hedgeFundsData, techAnalysisData=$techAnalysisData, fundamentalAnalysisData=$fundamentalAnalysisData)"
    }
}
