/*
 * Trade direction used by the commission and deal models, with UNKNOWN as a third case beside BUY
 * and SELL.
 */
package com.dalneza.brokstock.presentation.model.portfilio.operations

enum class BuySellActionModel {
    BUY,
    SELL,
    UNKNOWN
}
