/*
 * Carries a description and two optional series of chart points, compared and hashed by value.
 */
package com.dalneza.brokstock.presentation.model

class SmartScoreDescriptionModel(
    val description: String,
    val spChartPoints: List<SmartScoreChartPointModel>?,
    val smartScoreChartPoints: List<SmartScoreChartPointModel>?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmartScoreDescriptionModel) return false

        if (description != other.description) {
            return false
        }
        // Lists compare element by element through SmartScoreChartPointModel.equals, and a null
        // series never equals an empty one.
        if (spChartPoints != other.spChartPoints) {
            return false
        }
        if (smartScoreChartPoints != other.smartScoreChartPoints) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = description.hashCode()
        // A null series adds 0 to the hash, while an empty list's hashCode is 1, so the hash keeps
        // the same null-versus-empty distinction that equals makes.
        result = 31 * result + (spChartPoints?.hashCode() ?: 0)
        result = 31 * result + (smartScoreChartPoints?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SmartScoreDescriptionModel(description=$description, spChartPoints=$spChartPoints, smartScoreChartPoints=$smartScoreChartPoints)"
    }
}
