/*
 * Binds one order title row. The init block inflates item_order_title into this layout. setData,
 * which comes from the adapter's Universal interface, copies the icon URL, title and subtitle from
 * item.value into the inflated views.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.OrderTitleModel

import kotlinx.android.synthetic.main.item_order_title.view.*

class OrderTitleView(context: Context,attrs: AttributeSet?) : ConstraintLayout(context,attrs), UniversalListAdapter.Universal<OrderTitleModel> {

    init {
        inflate(context, R.layout.item_order_title, this)
    }

    override fun setData(item: OrderTitleModel) {
        orderSimpleDraweeView.setImageURI(item.value.iconUrl)
        orderTitleTextView.text = item.value.title
        orderSubTitleTextView.text = item.value.subtitle
    }
}
