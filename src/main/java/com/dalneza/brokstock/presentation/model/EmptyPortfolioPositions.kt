/*
 * Wraps one private string. Two instances are equal, hash alike and print alike exactly when that
 * string matches.
 */
package com.dalneza.brokstock.presentation.model

class EmptyPortfolioPositions(private val str: String) {

    override fun equals(other: Any?): Boolean {
        return if (this === other) true else {
            other is EmptyPortfolioPositions && str == other.str
        }
    }

    override fun hashCode(): Int {
        return str.hashCode()
    }

    override fun toString(): String {
        return "EmptyPortfolioPositions(str=$str)"
    }
}
