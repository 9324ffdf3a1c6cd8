/*
 * Fills the shared smart-score deal layout with an insider-trades row. The trend enum picks a buy
 * or sell colour, verb and arrow icon, and these are merged with the item's title and three-month
 * sum into HTML text. Every setData call rewrites the icon and all three texts.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.universalitems.InsidersAdapterItem
import com.dalneza.brokstock.utility.roundToString

class InsidersView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0), UniversalListAdapter.Universal<InsidersAdapterItem> {

    private val buyColor = context.getColor(R.color.color_buy)
    private val sellColor = context.getColor(R.color.color_sell)
    /**
     * White is passed into the HTML text as a second colour, alongside the buy or sell one.
     */
    private val whiteColor = context.getColor(R.color.colorWhite)

    init {
        inflate(context, R.layout.item_smart_score_deal_number, this)
    }

    override fun setData(item: InsidersAdapterItem) {
        // The trend's first constant means buying, the second one selling
        val data = when (item.model.insiderTrend.ordinal) {
            0 -> Data(
                buyColor,
                context.getString(R.string.smart_score_deals_bought),
                R.drawable.ic_uptrend
            )
            // Any ordinal other than 0 or 1 reaches the else branch and throws, so a new trend
            // constant fails here at bind time.
            1 -> Data(
                sellColor,
                context.getString(R.string.smart_score_deals_sold),
                R.drawable.ic_downtrend
            )
            else -> throw NoWhenBranchMatchedException()
        }

        findViewById<ImageView>(R.id.dealsNumberTrendImageView).setImageDrawable(
            AppCompatResources.getDrawable(context, data.icon)
        )

        // The sign is dropped because the verb already shows direction, e.g. a sum of -1500 is
        // formatted from 1500.
        val count = item.model.insidersLastThreeMonthsSum
            .abs()
            .roundToString(context)

        findViewById<TextView>(R.id.dealsNumberDriverTextView).text = context.getString(
            R.string.smart_score_driver, item.ordinal
        )

        findViewById<TextView>(R.id.dealsNumberMessageTextView).text = context.getString(
            R.string.smart_score_insiders
        )

        // The arguments go in this order: title, action colour, action word, white colour, count.
        // Masking with 0xFFFFFF strips the alpha, so each colour becomes a six-digit HTML hex
        // code.
        findViewById<TextView>(R.id.dealsNumberTitleTextView).text = HtmlCompat.fromHtml(
            context.getString(
                R.string.smart_score_insiders_deals,
                item.model.displayTitle,
                String.format("#%06X", data.color and 0xFFFFFF),
                data.action,
                String.format("#%06X", whiteColor and 0xFFFFFF),
                count
            ),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    data class Data(
        @ColorInt val color: Int,
        val action: String,
        @DrawableRes val icon: Int,
    )
}
