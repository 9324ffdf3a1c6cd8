/*
 * Picks between the RSA account-opening flow and the default one.
 */
package com.dalneza.brokstock.presentation.model

enum class OpenAccountFlow {
    RSA,
    DEFAULT;
    companion object {
        /**
         * The match is case-sensitive, so "rsa" gives RSA while "RSA" or any other string gives
         * DEFAULT.
         */
        fun getByValue(value: String): OpenAccountFlow {
            return if (value == RSA.name.lowercase()) RSA else DEFAULT
        }
    }
}
