/*
 * Request body for an applicant form: an employment status string and a list of fund-source
 * strings, compared by value. The nested enums pair each option with a readable label in value;
 * the constructor takes plain strings and does not check them against these enums.
 */
package com.dalneza.brokstock.domain.entity

class SetApplicantFormRequestEntity(
    val employmentStatus: String,
    val sourcesOfFunds: List<String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SetApplicantFormRequestEntity) return false

        if (employmentStatus != other.employmentStatus
            || sourcesOfFunds != other.sourcesOfFunds
        ) return false

        return true
    }

    override fun hashCode(): Int {
        var result = employmentStatus.hashCode()
        result = 31 * result + sourcesOfFunds.hashCode()
        return result
    }

    override fun toString() =
        "SetApplicantFormRequestEntity(" +
                "employmentStatus=$employmentStatus, " +
                "sourcesOfFunds=$sourcesOfFunds" +
        ")"

    /**
     * Each entry's value is a readable label, e.g. SELF_EMPLOYED.value is "Self-employed".
     */
    enum class EmploymentStatus(val value: String) {
        SALARIED("Salaried"),
        SELF_EMPLOYED("Self-employed"),
        RETIRED("Retired"),
        UNEMPLOYED("Unemployed"),
        STUDENT("Student")
    }

    /**
     * The label is in value, not the enum name, e.g. DONATION.value is "Gift/donation".
     */
    enum class FundsSource(val value: String) {
        EMPLOYMENT("Income from employment"),
        PREV_EMPLOYMENT("Income from previous employment"),
        ALLOWANCE("Allowance"),
        BURSARY("Bursary"),
        COMPANY_PROFIT("Company profit"),
        COMPANY_SALE("Company sale or sale of interest in company"),
        COURT_ORDER("Court order"),
        DIRECTOR_CC("Director/member of company/CC"),
        DIRECTOR_OWN("Director/owner of own business"),
        DIVIDENDS("Dividends from investments"),
        DIVORCE("Divorce settlement"),
        ENCASHMENT("Encashment claim"),
        DONATION("Gift/donation"),
        INHERITANCE("Inheritance"),
        LOAN("Loan"),
        LOTTERY("Lottery/gambling winnings")
    }
}
