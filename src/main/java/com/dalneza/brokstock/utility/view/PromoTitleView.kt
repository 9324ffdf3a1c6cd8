/*
 * Text view for a title row in the universal list; each bind replaces its text with the item's
 * title, so a reused view never shows an old title.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.universalitems.TitleAdapterItem

class PromoTitleView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs),
    UniversalListAdapter.Universal<TitleAdapterItem> {

    override fun setData(item: TitleAdapterItem) {
        text = item.title
    }

}
