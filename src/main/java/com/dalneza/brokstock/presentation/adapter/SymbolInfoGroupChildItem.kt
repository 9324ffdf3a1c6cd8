/*
 * Child row of an info group showing a parameter name, an optional subtitle, a value and an
 * optional tooltip icon. Each optional part is shown only when its argument is non-null.
 */
package com.dalneza.brokstock.presentation.adapter

import android.view.View

import com.dalneza.bcstrade.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_symbol_info_child.*

class SymbolInfoGroupChildItem(
    private val title: String,
    private val subtitle: String?,
    private val value: String,
    private val tooltipClickListener: (() -> Unit)?,
) : Item() {
    override fun bind(holder: GroupieViewHolder, position: Int) {
        holder.parameterTextView.text = title
        // Both branches set visibility because a recycled row may still hold the state of an
        // earlier item.
        if (subtitle != null) {
            holder.parameterSubTextView.text = subtitle
            holder.parameterSubTextView.visibility = View.VISIBLE
        } else {
            holder.parameterSubTextView.visibility = View.GONE
        }
        holder.valueTextView.text = value
        if (tooltipClickListener != null) {
            holder.tooltipImageView.visibility = View.VISIBLE
            // A tap on the icon calls the supplied listener; when there is no listener the icon is
            // hidden instead.
            holder.tooltipImageView.setOnClickListener { tooltipClickListener.invoke() }
        } else {
            holder.tooltipImageView.visibility = View.GONE
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_symbol_info_child
    }
}
