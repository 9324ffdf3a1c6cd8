/*
 * Draws a subscribe toggle button from a SubscribeModel. setData switches background, label and
 * leading icon together according to isSubscribed, then forwards taps to model.onClick. Visual
 * state changes only when setData is called again with a new model.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.SubscribeModel

class ButtonSubscribe :
    ConstraintLayout,
    UniversalListAdapter.Universal<SubscribeModel> {
    init {
        inflate(context, R.layout.button_susbcribe_view, this)
    }

    override fun setData(model: SubscribeModel) {
        // Subscribed shows the accent outline with a check-mark icon, and unsubscribed shows the
        // colorless outline with no icon.
        if (model.isSubscribed) {
            findViewById<ConstraintLayout>(R.id.subsToNewsPushEventButton).setBackgroundResource(R.drawable.bg_accent_outline)
            findViewById<TextView>(R.id.subsToNewsPushEventTextView).setText(R.string.subscribed_to_updates)
            findViewById<TextView>(
                R.id.subsToNewsPushEventTextView,
            ).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_small_mark, 0, 0, 0)
        } else {
            findViewById<ConstraintLayout>(R.id.subsToNewsPushEventButton).setBackgroundResource(R.drawable.bg_colorless_outline)
            findViewById<TextView>(R.id.subsToNewsPushEventTextView).setText(R.string.subscribe_to_updates)
            // Zero resource ids remove every compound drawable, clearing the mark left by a
            // subscribed binding.
            findViewById<TextView>(
                R.id.subsToNewsPushEventTextView,
            ).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        // The listener is replaced on every bind, so a tap always reaches the latest model.
        findViewById<ConstraintLayout>(R.id.subsToNewsPushEventButton).setOnClickListener {
            model.onClick.invoke()
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
