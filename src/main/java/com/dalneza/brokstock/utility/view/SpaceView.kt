/*
 * Turns a list item into vertical space by setting the top padding of the inflated spaceView to
 * the item's height.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.universalitems.SpaceAdapterItem

import kotlinx.android.synthetic.main.item_space.view.*

class SpaceView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet), UniversalListAdapter.Universal<SpaceAdapterItem> {

    init {
        inflate(context, R.layout.item_space, this)
    }

    override fun setData(item: SpaceAdapterItem) {
        // A null height returns early and leaves whatever padding the view already had. Otherwise
        // start, end and bottom padding are kept as they are read.
        item.height ?: return
        spaceView.setPaddingRelative(
            spaceView.paddingStart,
            item.height,
            spaceView.paddingEnd,
            spaceView.paddingBottom
        )
    }
}
