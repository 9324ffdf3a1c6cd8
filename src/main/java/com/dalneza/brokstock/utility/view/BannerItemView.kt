/*
 * Binds one BannerItemModel onto an inflated watchlist-row layout and is filled by
 * UniversalListAdapter through setData. setData first resolves three gradient color pairs, then
 * lets the sign of model.difference choose both the chart pair and the color and sign template of
 * the percent label. It also shows the bid with a fixed number of fraction digits, plots the close
 * values of periodBars, picks the star icon from isFavorite, shows the lock icon until tradeStart,
 * and routes row and star clicks to the item's optional callbacks. Every view is looked up again
 * on each call, so setData can run many times on a recycled view.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.BannerItemModel
import com.dalneza.brokstock.utility.formatPercent
import com.dalneza.brokstock.utility.formatWithConstFractionPortion
import com.dalneza.brokstock.utility.ixvevio.SimpleChartView
import com.facebook.drawee.view.SimpleDraweeView
import java.math.BigDecimal
import java.util.Date

class BannerItemView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs),
    UniversalListAdapter.Universal<BannerItemModel> {
    init {
        // Passing this as the root attaches the layout's views as children, which is what lets the
        // findViewById calls in setData find them.
        inflate(context, R.layout.item_watchlist_symbol, this)
    }

    /**
     * Assigned only inside setData, so reading any of the three pairs before the first setData
     * throws UninitializedPropertyAccessException; each pair holds the transparent stroke color
     * first and the solid one second.
     */
    lateinit var greenColors: Pair<Int, Int>
    lateinit var redColors: Pair<Int, Int>
    lateinit var grayColors: Pair<Int, Int>

    override fun setData(item: BannerItemModel) {
        greenColors =
            Pair(
                ContextCompat.getColor(context, R.color.ixvevio_stroke_up_transparent),
                ContextCompat.getColor(context, R.color.ixvevio_stroke_up),
            )
        redColors =
            Pair(
                ContextCompat.getColor(context, R.color.ixvevio_stroke_down_transparent),
                ContextCompat.getColor(context, R.color.ixvevio_stroke_down),
            )

        grayColors =
            Pair(
                ContextCompat.getColor(context, R.color.ixvevio_stroke_flat_transparent),
                ContextCompat.getColor(context, R.color.ixvevio_stroke_flat),
            )

        // The comparisons go through compareTo, so scale is ignored: 0.50 gives the green pair,
        // -0.50 the red one, and 0 or 0.00 the gray one.
        val chartColors =
            when {
                item.model.difference > BigDecimal.ZERO -> greenColors
                item.model.difference < BigDecimal.ZERO -> redColors
                else -> grayColors
            }

        findViewById<SimpleDraweeView>(R.id.iconDraweeView).setImageURI(
            item.model.icoPath,
            findViewById<SimpleDraweeView>(R.id.iconDraweeView).context,
        )
        findViewById<TextView>(R.id.nameTextView).text = item.model.title
        findViewById<TextView>(R.id.differenceTextView).apply {
            val difference = item.model.difference

            // Only the absolute value is formatted, and the sign comes from the string resource
            // chosen below; for example -2.5 is formatted as 2.5 and then wrapped in
            // percent_negative.
            val percent = formatPercent(difference.abs(), context)
            when {
                difference > BigDecimal.ZERO -> {
                    setTextColor(this@BannerItemView.context.getColor(R.color.color_buy))
                    text = context.getString(R.string.percent_positive, percent)
                }
                difference < BigDecimal.ZERO -> {
                    setTextColor(this@BannerItemView.context.getColor(R.color.color_sell))
                    text = context.getString(R.string.percent_negative, percent)
                }
                else -> {
                    setTextColor(this@BannerItemView.context.getColor(R.color.info_text_color))
                    // At zero difference the bare formatted value is shown, with no positive or
                    // negative template.
                    text = percent
                }
            }
        }

        findViewById<TextView>(R.id.priceTextView).text =
            item.model.bid.formatWithConstFractionPortion(item.model.digits)
        // Clears any drawable that an earlier binding of this recycled view may have left.
        findViewById<ImageView>(R.id.priceChangeImageView).setImageDrawable(null)
        findViewById<SimpleChartView>(R.id.chartSurface).apply {
            gradientColors = chartColors
            // One chart point per bar, from close converted to Float; empty periodBars gives an
            // empty array.
            points = item.model.periodBars.map { it.close.toFloat() }.toTypedArray()
        }
        if (item.model.isFavorite) {
            findViewById<ImageButton>(R.id.favoriteImageButton).setImageResource(R.drawable.ic_star_small_filled)
        } else {
            findViewById<ImageButton>(R.id.favoriteImageButton).setImageResource(R.drawable.ic_star_small_line)
        }

        findViewById<ImageView>(R.id.symbolLockImageView).apply {
            visibility =
                if (Date().time >= item.model.tradeStart.time) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }

        // The listener is replaced on every bind, so it captures the current item; a null
        // onItemClick turns the click into a no-op.
        findViewById<ConstraintLayout>(R.id.symbolLayout).setOnClickListener {
            item.onItemClick?.invoke(item.model)
        }

        findViewById<ImageButton>(R.id.favoriteImageButton).setOnClickListener {
            item.onFavoritesClick?.invoke(item.model)
        }
    }
}
