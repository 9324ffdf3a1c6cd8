/*
 * Carries an icon path, currency and profit; reading any before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.dalneza.brokstock.domain.entity.portfolio.operations

import java.math.BigDecimal

class ReferEntity {
    lateinit var icoPath: String
        private set

    lateinit var currency: String
        private set

    lateinit var profit: BigDecimal
        private set
}
