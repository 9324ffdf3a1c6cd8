/*
 * Email row for the universal list: setData shows the item's address and connects the button's
 * click to the item's callback.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.universalitems.EmailAdapterItem
import kotlinx.android.synthetic.main.email_item_layout.view.*

class EmailView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs),
    UniversalListAdapter.Universal<EmailAdapterItem> {
    init {
        inflate(context, R.layout.email_item_layout, this)
    }

    override fun setData(item: EmailAdapterItem) {
        // Both the text and the listener are reset on every bind, so a reused row shows and acts
        // for the item bound to it most recently.
        emailTextView.text = item.email
        emailButton.setOnClickListener {
            item.itemClick.invoke()
        }
    }
}
