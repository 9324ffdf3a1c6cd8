/*
 * Shows a banner title and an HTML-formatted subtitle. setData sets the title as plain text,
 * parses the subtitle into styled text and passes the result to textOrGone.
 */
package com.dalneza.brokstock.utility.view

import com.dalneza.brokstock.utility.textOrGone
import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.universalitems.BannerTitleItemAdapter

class BannerTitleView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs),
    UniversalListAdapter.Universal<BannerTitleItemAdapter> {
    init {
        inflate(context, R.layout.title_banner_rv, this)
    }

    override fun setData(item: BannerTitleItemAdapter) {
        findViewById<TextView>(R.id.title).text = item.title

        // API 24 and later use the flags overload with compact mode; older versions fall back to
        // the deprecated one-argument form. A null subtitle is parsed as an empty string.
        val sp =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(item.subtitle ?: "", Html.FROM_HTML_MODE_COMPACT)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(item.subtitle ?: "")
            }
        findViewById<TextView>(R.id.subtitle).textOrGone(sp)
    }
}
