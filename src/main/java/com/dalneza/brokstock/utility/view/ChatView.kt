/*
 * Chat row for the universal list: it inflates its layout into itself, and setData only connects
 * the chat text's click to the item's callback.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.universalitems.ChatAdapterItem
import kotlinx.android.synthetic.main.chat_item_layuot.view.*

class ChatView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs),
    UniversalListAdapter.Universal<ChatAdapterItem> {
    init {
        inflate(context, R.layout.chat_item_layuot, this)
    }

    override fun setData(item: ChatAdapterItem) {
        // Replaced on every bind, so a reused row calls the callback of the item last bound to it.
        chatTextView.setOnClickListener {
            item.itemClick.invoke()
        }
    }
}
