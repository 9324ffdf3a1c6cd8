/*
 * Binds one indicator model into a list row, showing its title, its description and a value text
 * that the model formats itself.
 */
package com.dalneza.brokstock.presentation.adapter

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.IndicatorModel
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_symbol_indicator.*

class SymbolIndicatorItem(private val model: IndicatorModel) : Item() {
    override fun bind(holder: GroupieViewHolder, position: Int) {
        holder.titleTextView.text = model.title
        holder.descriptionTextView.text = model.description
        // The value text is built by the model, which needs a Context; it is taken from the
        // holder's root view.
        holder.valueTextView.text = model.getValueText(holder.containerView.context)
    }

    override fun getLayout(): Int {
        return R.layout.item_symbol_indicator
    }
}
