/*
 * Fills the shared smart-score deal layout with one hedge-fund row from a list adapter item. The
 * sign of the trend value picks a buy or sell colour, verb and arrow icon, and these are combined
 * with the item's values into the three texts and the image. Each setData call rewrites every one
 * of these views, so a recycled view keeps nothing from the previous item.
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
import com.dalneza.brokstock.presentation.universalitems.HedgeFundsAdapterItem
import com.dalneza.brokstock.utility.roundToString
import java.math.BigDecimal
import java.util.Locale

class HedgeFundsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0), UniversalListAdapter.Universal<HedgeFundsAdapterItem> {

    /**
     * Both colours are resolved once per view instance and reused on each bind.
     */
    private val buyColor = context.getColor(R.color.color_buy)
    private val sellColor = context.getColor(R.color.color_sell)

    init {
        inflate(context, R.layout.item_smart_score_deal_number, this)
    }

    override fun setData(item: HedgeFundsAdapterItem) {
        // Zero counts as bought: a trend value of 0 takes the first branch, and only negative
        // values show sold.
        val data = when {
            item.model.hedgeFundTrendValue >= BigDecimal.ZERO -> Data(
                buyColor,
                context.getString(R.string.smart_score_deals_bought),
                R.drawable.ic_uptrend
            )
            else -> Data(
                sellColor,
                context.getString(R.string.smart_score_deals_sold),
                R.drawable.ic_downtrend
            )
        }

        findViewById<ImageView>(R.id.dealsNumberTrendImageView).setImageDrawable(
            AppCompatResources.getDrawable(context, data.icon)
        )

        val count = item.model.hedgeFundTrendValue.roundToString(context)

        findViewById<TextView>(R.id.dealsNumberDriverTextView).text = context.getString(
            R.string.smart_score_driver, item.ordinal
        )

        findViewById<TextView>(R.id.dealsNumberMessageTextView).text = context.getString(
            R.string.smart_score_hedge_funds
        )

        // The mask drops the alpha byte so the colour fits an HTML hex code, e.g. 0xFF4CAF50
        // becomes "#4CAF50". The action word has its first letter upper-cased before it is
        // substituted.
        findViewById<TextView>(R.id.dealsNumberTitleTextView).text = HtmlCompat.fromHtml(
            context.getString(
                R.string.smart_score_hedge_funds_deals,
                String.format("#%06X", 0xFFFFFF and data.color),
                data.action.capitalize(Locale.ROOT),
                count,
                item.model.displayTitle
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
