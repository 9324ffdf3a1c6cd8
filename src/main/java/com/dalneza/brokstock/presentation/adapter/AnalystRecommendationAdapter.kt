/*
 * Displays a paged list of analyst forecasts, one row per instrument, with the verdict, date,
 * icon, titles, forecast price and lock icon. A full bind clears the price-change image and calls
 * calculatePriceChange with no direction. A payload bind reads a Bundle holding a new price and a
 * direction flag, stores the price as the item's bid and recalculates with that direction. Row
 * clicks look up the item at the current binding position. updateItems hands the lazily created
 * updater the loaded instruments and notifyItemChanged, and the updater is cancelled when the
 * adapter is detached.
 */
package com.dalneza.brokstock.presentation.adapter

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.forecat_recommendation.ForecastRecommendationInstrumentModel
import com.dalneza.brokstock.presentation.model.forecat_recommendation.ForecastRecommendationModel
import com.dalneza.brokstock.utility.formatAmount
import com.dalneza.brokstock.utility.view.ItemUpdater

import kotlinx.android.synthetic.main.item_analytic_recommendation.view.*

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

class AnalystRecommendationAdapter : PagingDataAdapter<ForecastRecommendationModel, RecyclerView.ViewHolder>(
    DIFF_CALLBACK
) {

    companion object {
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ForecastRecommendationModel>() {
            // Two items with the same instrument title and datetime are treated as the same item.
            override fun areItemsTheSame(
                oldItem: ForecastRecommendationModel,
                newItem: ForecastRecommendationModel
            ): Boolean {
                return oldItem.instrument.title == newItem.instrument.title &&
                    oldItem.datetime == newItem.datetime
            }

            override fun areContentsTheSame(
                oldItem: ForecastRecommendationModel,
                newItem: ForecastRecommendationModel
            ): Boolean {
                // Any difference reported by the model's equals triggers a full rebind.
                return oldItem == newItem
            }

        }
    }


    /**
     * Created on first access, from updateItems or from detaching.
     */
    val updater by lazy {
        ItemUpdater<ForecastRecommendationInstrumentModel>()
    }
    /**
     * Gets the row's instrument, not the whole forecast.
     */
    var onItemClick: ((ForecastRecommendationInstrumentModel) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ItemHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_analytic_recommendation,
                parent,
                false
            )
        ).apply {
            // The position can be NO_POSITION while a row is being removed, and getItem returns
            // null for a placeholder, so either case skips the callback.
            containerView.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                getItem(bindingAdapterPosition)?.instrument?.let {
                    onItemClick?.invoke(it)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        with(holder as ItemHolder) {
            // A null item (a placeholder) leaves the recycled row as it was.
            getItem(position)?.let { item ->
                // Forecast order: 0 - buy, 1 - hold, 2 - sell
                when (item.forecast.ordinal) {
                    0 -> {
                        containerView.forecastAnalyticTitleTextView.setText(R.string.forecast_analytic_buy)
                        containerView.forecastAnalyticTitleTextView.setTextColor(
                            containerView.context.getColor(
                                R.color.color_buy
                            )
                        )
                    }
                    // An ordinal outside 0..2 matches no branch and leaves the earlier title and
                    // color in place.
                    2 -> {
                        containerView.forecastAnalyticTitleTextView.setText(R.string.forecast_analytic_sell)
                        containerView.forecastAnalyticTitleTextView.setTextColor(
                            containerView.context.getColor(
                                R.color.color_sell
                            )
                        )
                    }
                    1 -> {
                        containerView.forecastAnalyticTitleTextView.setText(R.string.forecast_analytic_hold)
                        containerView.forecastAnalyticTitleTextView.setTextColor(
                            containerView.context.getColor(
                                R.color.color_hold
                            )
                        )
                    }
                }
                // A new formatter is built on each bind; it prints two-digit day and month with a
                // four-digit year, joined by dots.
                containerView.forecastAnalyticDateTextView.text =
                    SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(item.datetime)

                containerView.instrumentIconSimpleDraweeView.setImageURI(item.instrument.icoPath)

                containerView.instrumentTitleTextView.text = item.instrument.displayTitle
                containerView.instrumentFullTitleTextView.text = item.instrument.fullTitle

                // Minimum and maximum fraction digits are equal, so digits 2 always prints two
                // decimals, for example 123.40.
                containerView.forecastChartMaxPriceTextView.text = formatAmount(
                    amount = item.priceForecast,
                    currency = item.instrument.currencyProfit,
                    minFractionDigits = item.instrument.digits,
                    maxFractionDigits = item.instrument.digits
                )
                // Cleared first so that a recycled row does not keep the previous item's image.
                containerView.instrumentPriceChangeImageView.setImageDrawable(null)

                // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift.
                containerView.symbolLockImageView.visibility = if (item.instrument.isUpdate) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }

                // null means no known direction, as on a first bind.
                calculatePriceChange(item, isIncrease = null)

            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        with(holder as ItemHolder) {
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position)
            } else {
                // Only the last payload is read. It needs a "price" value, which must be a
                // BigDecimal.
                val bundle = payloads.last() as Bundle
                // A bundle without "price" changes nothing.
                bundle.getSerializable("price")?.let {
                    // getInt returns 0 for a missing key, so an absent flag gives a null
                    // direction; 1 gives true, -3 gives false.
                    val i = bundle.getInt("is_price_raised")
                    val isBidRaised = if (i > 0) true else if (i < 0) false else null
                    getItem(position)?.apply {
                        // Writes into the paged item itself, so later full binds of the same
                        // object also show this bid.
                        bid = (it as BigDecimal)
                        calculatePriceChange(this, isBidRaised)
                    }
                }
            }
        }

    }

    /** Has the updater refresh the loaded rows as their instruments' trade start passes. */
    fun updateItems() {
        // snapshot().items leaves out placeholders and contains only the items loaded so far.
        updater.updateItems(::notifyItemChanged, snapshot().items.map { it.instrument })
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Cancelling here covers the case where the list leaves the screen and no more rows are
        // bound.
        updater.cancel()
    }

}
