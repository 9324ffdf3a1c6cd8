/*
 * Shows a list of chart deals in a RecyclerView, each row with a buy/sell icon, volume, open price
 * and date, and for hedge deals a profit/loss label and a close button. Deals come through
 * ListAdapter's submitted list, while the separate positions list is matched to each deal by
 * positionId to supply P/L and to hand the matching position to click callbacks. A bind without
 * payloads redraws every field; a bind with a Bundle payload only rewrites the P/L text and colour
 * through ItemHolder.setPL. Positions and both listeners are mutable fields read at bind or click
 * time.
 */
package com.dalneza.brokstock.presentation.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.ChartDealModel
import com.dalneza.brokstock.presentation.model.OpenedPositionModel
import com.dalneza.brokstock.utility.Mapper
import com.dalneza.brokstock.utility.formatAmount

import java.math.BigDecimal
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Locale

class ChartDealsListAdapter(
    val currencyMapper: Mapper<String, Currency>
) : ListAdapter<ChartDealModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChartDealModel>() {
            // Row identity is positionId, so DiffUtil treats deals sharing a positionId as the
            // same row and animates changes rather than insert/remove.
            override fun areItemsTheSame(oldItem: ChartDealModel, newItem: ChartDealModel): Boolean = oldItem.positionId == newItem.positionId

            // Uses ChartDealModel's equals, so any differing field makes DiffUtil rebind the row.
            override fun areContentsTheSame(oldItem: ChartDealModel, newItem: ChartDealModel): Boolean = oldItem == newItem
        }
    }

    /**
     * Looked up by id on every bind and click; when null or without a match, P/L stays unset and
     * listeners get a null position. Assigning it does not rebind rows by itself.
     */
    var positions: List<OpenedPositionModel>? = null

    var clickListener: ((deal: ChartDealModel, position: OpenedPositionModel?) -> Unit)? = null
    var onCloseClickListener: ((deal: ChartDealModel, position: OpenedPositionModel?) -> Unit)? = null

    class ItemHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {

        /**
         * Writes only while plTextView is VISIBLE, which holds just for rows bound as hedge, so
         * payload updates for other rows are dropped. The magnitude is formatted with two fraction
         * digits and the sign comes from the string resource; zero counts as profit. Example:
         * -12.5 becomes the abs value 12.5, uses fmt_profit_negative and color_sell.
         */
        fun setPL(pl: BigDecimal, currency: Currency?) {
            val plTextView = containerView.findViewById<TextView>(R.id.plTextView)

            if (plTextView.visibility == View.VISIBLE) {
                val plString = pl.abs().formatAmount(currency, 2, 2)

                if (pl >= BigDecimal.ZERO) {
                    plTextView.text = plTextView.context.getString(R.string.fmt_profit_positive, plString)
                    plTextView.setTextColor(ContextCompat.getColor(plTextView.context, R.color.color_buy))
                } else {
                    plTextView.text = plTextView.context.getString(R.string.fmt_profit_negative, plString)
                    plTextView.setTextColor(ContextCompat.getColor(plTextView.context, R.color.color_sell))
                }
            }
        }
    }

    /**
     * Click handlers are attached once per holder and read bindingAdapterPosition when clicked, so
     * a recycled holder resolves its current item; NO_POSITION, as during a removal animation,
     * ignores the click.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_deal_position, parent, false)
        val holder = ItemHolder(view)

        view.setOnClickListener { _ ->
            val adapterPosition = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return@setOnClickListener
            val model = getItem(adapterPosition)

            val listener = clickListener ?: return@setOnClickListener

            // Resolved at click time, so the latest positions list assigned to the adapter is
            // used.
            val position = positions?.find { it.id == model.positionId }

            listener(model, position)
        }

        // Same lookup as the row click, but routed to onCloseClickListener; the button is only
        // visible on hedge rows.
        view.findViewById<ImageView>(R.id.closePositionImageView).setOnClickListener { _ ->
            val adapterPosition = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return@setOnClickListener
            val model = getItem(adapterPosition)

            val listener = onCloseClickListener ?: return@setOnClickListener

            val position = positions?.find { it.id == model.positionId }

            listener(model, position)
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemHolder
        val model = getItem(position)
        val openedPosition = positions?.find { it.id == model.positionId }
        val containerView = itemHolder.containerView

        containerView.findViewById<ImageView>(R.id.dealActionImageView).run {
            setImageResource(if (model.isBuy()) R.drawable.ic_price_up else R.drawable.ic_price_down)
            setColorFilter(ContextCompat.getColor(context, if (model.isBuy()) R.color.color_buy else R.color.color_sell))
            backgroundTintList = ContextCompat.getColorStateList(context, if (model.isBuy()) R.color.color_buy_alpha10 else R.color.color_sell_alpha10)
        }

        containerView.findViewById<TextView>(R.id.volumeTextView).run {
            // Uses the default locale's grouping and decimal symbols.
            text = context.getString(R.string.fmt_portfolio_position_volume, NumberFormat.getNumberInstance().format(model.volume))
        }

        containerView.findViewById<TextView>(R.id.openPriceTextView).run {
            text = model.priceOpen.formatAmount(model.priceCurrency, model.digits)
        }

        containerView.findViewById<TextView>(R.id.dateTextView).run {
            // A new formatter is built on each bind with the default locale.
            text = SimpleDateFormat("dd MMM HH:mm", Locale.getDefault()).format(model.date)
        }

        // The P/L text is cleared first so a recycled row shows no stale amount when no matching
        // position exists.
        if (model.isHedge) {
            containerView.findViewById<TextView>(R.id.plTextView).run {
                text = null
                visibility = View.VISIBLE
            }

            containerView.findViewById<ImageView>(R.id.closePositionImageView).run {
                visibility = View.VISIBLE
            }

            openedPosition?.let {
                itemHolder.setPL(it.pl, it.accountCurrency)
            }
        } else {
            // INVISIBLE keeps the label's space in the layout and also makes later setPL payload
            // calls skip this row.
            containerView.findViewById<TextView>(R.id.plTextView).run {
                visibility = View.INVISIBLE
            }

            containerView.findViewById<ImageView>(R.id.closePositionImageView).run {
                visibility = View.GONE
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only the last payload is used. A missing "pl" key yields 0.0, and a missing
            // currency passes null to setPL.
            payloads.last().let { bundle ->
                (bundle as Bundle).run {
                    val pl = getDouble("pl", 0.0)
                    val currency = getString("currency")
                    // The currency code is turned into a Currency through currencyMapper; a
                    // missing code gives null.
                    val currencyObject = currency?.let(currencyMapper::map)

                    (holder as ItemHolder).setPL(pl.toBigDecimal(), currencyObject)
                }
            }
        }
    }

}
