/*
 * Binds one phone row. init inflates phone_item_layout, and setData writes the item's title and
 * phone number into their text views and hooks the button to the item's click callback.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.universalitems.PhoneAdapterItem

import kotlinx.android.synthetic.main.phone_item_layout.view.*

class PhoneView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet),
    UniversalListAdapter.Universal<PhoneAdapterItem> {

    init {
        inflate(context, R.layout.phone_item_layout, this)
    }

    override fun setData(item: PhoneAdapterItem) {
        phoneLabelTextView.text = item.title
        phoneTextView.text = item.phone
        // Each bind replaces the button's earlier listener, so a recycled row calls only the
        // current item's itemClick.
        phoneButton.setOnClickListener { item.itemClick.invoke() }

    }
}
