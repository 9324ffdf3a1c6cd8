/*
 * A ClickableSpan that hands each click on its text to the supplied listener, passing along the
 * clicked widget.
 */
package com.dalneza.brokstock.utility

import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class FirstUrlClickableSpan(view: TextView,
                            mendatoryLink: Spannable,
                            private val listener: (View) -> Unit)
    : ClickableSpan()
{
    override fun onClick(widget: View) {
        listener.invoke(widget)
    }
}
