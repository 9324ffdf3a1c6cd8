package com.dalneza.brokstock.utility.view

import com.dalneza.brokstock.utility.formatAmount
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import kotlinx.android.synthetic.main.item_account_expanded.*
import java.math.BigDecimal
import java.util.Currency

/** Shows [equity] and [marginFree] in [currency] on an expanded account card (item_account_expanded). */
fun GroupieViewHolder.bind(currency: Currency?, equity: BigDecimal, marginFree: BigDecimal) {
    equityTextView.text = equity.formatAmount(currency)
    freeMarginTextView.text = marginFree.formatAmount(currency)
}
