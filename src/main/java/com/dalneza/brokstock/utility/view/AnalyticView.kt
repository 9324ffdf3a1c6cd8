/*
 * List row showing one analyst forecast for a symbol: verdict, analyst name and firm, avatar,
 * date, forecast price, percent change and rating. setData fills every field from the item's
 * analyticDataModel and routes taps on the inner layout to the item's click callback. The
 * forecast's enum ordinal picks the verdict text and colour, and the sign of the price change
 * picks the change colour.
 */
package com.dalneza.brokstock.utility.view

import com.dalneza.brokstock.utility.textOrGone
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.universalitems.AnalyticAdapterItem
import com.dalneza.brokstock.utility.formatAmount
import com.dalneza.brokstock.utility.formatPercent
import com.facebook.drawee.view.SimpleDraweeView
import java.text.SimpleDateFormat
import java.util.Locale

class AnalyticView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet),
    UniversalListAdapter.Universal<AnalyticAdapterItem> {

    init {
        inflate(context, R.layout.item_symbol_forecast_analytic, this)
    }

    override fun setData(dataItem: AnalyticAdapterItem) {

        // The listener is replaced on each bind, so a reused row passes the current model; a null
        // callback does nothing.
        findViewById<ConstraintLayout>(R.id.forecastAnalyticsConstraintLayout).setOnClickListener {
            dataItem.clickListener?.invoke(dataItem.analyticDataModel)
        }

        // Forecast order: buy, hold, sell
        when(dataItem.analyticDataModel.forecast.ordinal){

            0 -> {
                findViewById<TextView>(R.id.forecastAnalyticTitleTextView).setText(R.string.forecast_analytic_buy)
                findViewById<TextView>(R.id.forecastAnalyticTitleTextView).setTextColor(context.getColor(R.color.color_buy))
            }
            1 -> {
                findViewById<TextView>(R.id.forecastAnalyticTitleTextView).setText(R.string.forecast_analytic_hold)
                findViewById<TextView>(R.id.forecastAnalyticTitleTextView).setTextColor(context.getColor(R.color.color_hold))
            }
            2 -> {
                findViewById<TextView>(R.id.forecastAnalyticTitleTextView).setText(R.string.forecast_analytic_sell)
                findViewById<TextView>(R.id.forecastAnalyticTitleTextView).setTextColor(context.getColor(R.color.color_sell))
            }

        }

        findViewById<TextView>(R.id.forecastAnalyticNameTextView).text = dataItem.analyticDataModel.name
        // A space is prepended to the formatted "from" string holding the firm.
        findViewById<TextView>(R.id.forecastAnalyticCompanyTextView).text = " ".plus(
            context.getString(R.string.from, dataItem.analyticDataModel.firm))
        findViewById<SimpleDraweeView>(R.id.forecastAnalyticAvatarSimpleDraweeView).setImageURI(dataItem.analyticDataModel.iconPath)

        // A new formatter is built on each bind, giving day.month.year, e.g. 05.03.2024 style.
        findViewById<TextView>(R.id.forecastAnalyticDateTextView).text = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(dataItem.analyticDataModel.datetime)

        // Despite the view names, the max-price view shows the forecast amount in the item's
        // currency and the min-price view shows the percent change.
        findViewById<TextView>(R.id.forecastChartMaxPriceTextView).text = dataItem.analyticDataModel.priceForecast.formatAmount(dataItem.currency)
        findViewById<TextView>(R.id.forecastChartMinPriceTextView).text = dataItem.analyticDataModel.priceChanges.formatPercent(context)
        findViewById<TextView>(R.id.forecastRatingTextView).textOrGone(dataItem.analyticDataModel.rating?.toString())

        // Zero or positive change uses the buy colour, negative uses the sell colour.
        if (dataItem.analyticDataModel.priceChanges.toDouble() >= 0)
            findViewById<TextView>(R.id.forecastChartMinPriceTextView).setTextColor(context.getColor(R.color.color_buy))
        else
            findViewById<TextView>(R.id.forecastChartMinPriceTextView).setTextColor(context.getColor(R.color.color_sell))

    }
}
