/*
 * Developer row for the universal list: it inflates its layout into itself, and setData only
 * connects one view's click to the item's callback.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.universalitems.DeveloperAdapterItem
import kotlinx.android.synthetic.main.developer_item_layout.view.*

class DeveloperView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet), UniversalListAdapter.Universal<DeveloperAdapterItem> {

    init {
        inflate(context, R.layout.developer_item_layout, this)
    }

    override fun setData(item: DeveloperAdapterItem) {
        // Replaced on every bind, so a reused row always calls the callback of the item bound to
        // it most recently.
        complainsHistoryView.setOnClickListener {
            item.itemClick.invoke()
        }
    }
}
