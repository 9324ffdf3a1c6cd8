/*
 * Wraps one terms string, filled reflectively since its setter is private; equality and hash use
 * that string alone, and reading it while unset throws.
 */
package com.dalneza.brokstock.domain.entity

class DetailedPromoTermsEntity {
    lateinit var terms: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailedPromoTermsEntity) return false

        if (terms != other.terms) return false

        return true
    }

    override fun hashCode(): Int {
        return terms.hashCode()
    }

    override fun toString(): String {
        return "DetailedPromoTermsEntity(terms=$terms)"
    }
}
