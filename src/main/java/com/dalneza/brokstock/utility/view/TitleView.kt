/*
 * Shows a title item by setting its text and text appearance, then overriding only the padding
 * sides that the item supplies.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.universalitems.TitleAdapterItem

import kotlinx.android.synthetic.main.item_symbol_forecast_title.view.*

class TitleView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet), UniversalListAdapter.Universal<TitleAdapterItem> {

    init {
        inflate(context, R.layout.item_symbol_forecast_title, this)
    }

    override fun setData(item: TitleAdapterItem) {


        // Title

        titleTextView.text = item.title
        titleTextView.setTextAppearance(item.style)


        // Paddings
        item.paddings?.let {
            // Each non-null side is set in its own call, which rereads the current values of the
            // other sides, so sides set earlier in this block are kept. Null sides, or a null
            // paddings object, keep the padding from the layout or from an earlier bind.
            it.start?.let {
                // toInt drops any fractional part, so 12.7 becomes 12. setPaddingRelative takes
                // pixels.
                titleTextView.setPaddingRelative(
                    it.toInt(),
                    titleTextView.paddingTop,
                    titleTextView.paddingEnd,
                    titleTextView.paddingBottom
                )
            }
            it.top?.let {
                titleTextView.setPaddingRelative(
                    titleTextView.paddingStart,
                    it.toInt(),
                    titleTextView.paddingEnd,
                    titleTextView.paddingBottom
                )
            }
            it.end?.let {
                titleTextView.setPaddingRelative(
                    titleTextView.paddingStart,
                    titleTextView.paddingTop,
                    it.toInt(),
                    titleTextView.paddingBottom
                )
            }
            it.bottom?.let {
                titleTextView.setPaddingRelative(
                    titleTextView.paddingStart,
                    titleTextView.paddingTop,
                    titleTextView.paddingEnd,
                    it.toInt()
                )
            }
        }


    }
}
