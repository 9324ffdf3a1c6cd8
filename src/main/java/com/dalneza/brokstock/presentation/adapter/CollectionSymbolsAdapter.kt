/*
 * Shows the symbols of one collection in a RecyclerView list, with title, icon, bid price and its
 * direction arrow, a percentage change coloured by its sign, a small chart of period closes and a
 * lock marker. ListAdapter diffs submitted lists, treating rows with equal titles as the same row.
 * A full bind redraws the whole row, while a payload bind only rewrites the bid text and arrow.
 * Chart colours are loaded when the adapter is attached and must exist before any row is bound.
 * The updater receives each submitted list and is cancelled on detach or a null list.
 */
package com.dalneza.brokstock.presentation.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.CollectionItemModel
import com.dalneza.brokstock.utility.formatAmount
import com.dalneza.brokstock.utility.formatPercent
import com.dalneza.brokstock.utility.view.ItemUpdater

import kotlinx.android.synthetic.main.item_collection_symbol.view.*

import java.math.BigDecimal

class CollectionSymbolsAdapter(
    private val onSymbolClick: ((item: CollectionItemModel, collectionId: Long) -> Unit)?
) : ListAdapter<CollectionItemModel, CollectionSymbolsAdapter.ItemHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CollectionItemModel>() {
            // Identity is the title alone, so a new price for the same title counts as a content
            // change, not a remove plus insert.
            override fun areItemsTheSame(
                oldItem: CollectionItemModel, newItem: CollectionItemModel
            ): Boolean =
                oldItem.title == newItem.title

            // Relies on the model's equals to decide whether a row needs rebinding.
            override fun areContentsTheSame(
                oldItem: CollectionItemModel, newItem: CollectionItemModel
            ): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Read at click time rather than at holder creation, so changing it affects rows that already
     * exist; stays 0 until set.
     */
    var collectionId: Long = 0

    val updater by lazy { ItemUpdater<CollectionItemModel>() }

    /**
     * Each pair is (transparent, solid) chart gradient colours. They stay null until
     * onAttachedToRecyclerView runs, and onBindViewHolder uses !! on them, so binding before
     * attach would throw.
     */
    private var greenColors: Pair<Int, Int>? = null
    private var redColors: Pair<Int, Int>? = null
    private var grayColors: Pair<Int, Int>? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        greenColors = ContextCompat.getColor(recyclerView.context, R.color.ixvevio_stroke_up_transparent) to
                ContextCompat.getColor(recyclerView.context, R.color.ixvevio_stroke_up)
        redColors = ContextCompat.getColor(recyclerView.context, R.color.ixvevio_stroke_down_transparent) to
                ContextCompat.getColor(recyclerView.context, R.color.ixvevio_stroke_down)
        grayColors = ContextCompat.getColor(recyclerView.context, R.color.ixvevio_stroke_flat_transparent) to
                ContextCompat.getColor(recyclerView.context, R.color.ixvevio_stroke_flat)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        updater.cancel()
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val currentItem = getItem(position)

        // The sign of the difference picks the palette: 0.5 gives green, -0.5 gives red, and zero
        // gives gray.
        val chartColors =
            when (currentItem.difference.signum()) {
                1 -> greenColors
                -1 -> redColors
                else -> grayColors
            }

        // The click listener made in onCreateViewHolder reads this field, so a click reports the
        // item currently bound, not the first one.
        holder.currentItem = currentItem

        holder.containerView.symbolTitleTextView.text = currentItem.displayTitle ?: currentItem.title
        holder.containerView.fullTitleTextView.text = currentItem.fullTitle?.trim()
        holder.containerView.symbolIconImageView.setImageURI(currentItem.icoPath)

        val diffDrawable =
            when (currentItem.difference.signum()) {
                1 -> holder.diffUp
                -1 -> holder.diffDown
                else -> null
            }

        holder.containerView.bidValueTextView.text =
            formatAmount(currentItem.bid, currentItem.currency, currentItem.digits)
        holder.containerView.bidValueTextView
            .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, diffDrawable, null)

        // The absolute value is formatted, and the sign is shown by the string resource and
        // colour. For example, -1.2 is formatted as 1.2 and wrapped by percent_negative.
        val formattedDiff = formatPercent(currentItem.difference.abs(), holder.containerView.context)

        val (colorId, stringId) =
            when (currentItem.difference.signum()) {
                1 -> R.color.ixvevio_stroke_up to R.string.percent_positive
                -1 -> R.color.ixvevio_stroke_down to R.string.percent_negative
                else -> R.color.ixvevio_stroke_flat to null
            }

        if (stringId != null) {
            holder.containerView.diffValueTextView.text =
                holder.containerView.context.getString(stringId, formattedDiff)
        } else {
            holder.containerView.diffValueTextView.text = formattedDiff
        }

        holder.containerView.diffValueTextView
            .setTextColor(ContextCompat.getColor(holder.containerView.context, colorId))

        // One chart point per period bar, taken from its close price.
        holder.containerView.chartSurface.points =
            currentItem.periodBars.map { it.close.toFloat() }.toTypedArray()
        holder.containerView.chartSurface.gradientColors = chartColors!!

        holder.containerView.symbolLockImageView
            .visibility = if (currentItem.isUpdate) View.VISIBLE else View.INVISIBLE
    }

    /**
     * With no payloads the full bind runs. Otherwise only the latest payload is applied and
     * earlier ones are ignored.
     */
    override fun onBindViewHolder(holder: ItemHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty())
            onBindViewHolder(holder, position)
        else {
            // Partial update: only the bid price (and its direction) is refreshed
            val payload = payloads.last() as Bundle
            // Bundle.getDouble returns 0.0 when the key is missing.
            val bid = payload.getDouble("bid")
            // A missing prev_bid falls back to -1 and becomes null, and so does any negative
            // value, so no arrow is shown.
            val prevBid = payload.getDouble("prev_bid", -1.0).takeIf { it >= 0 }
            val item = getItem(position)
            val decimalValue = BigDecimal(bid)

            holder.containerView.bidValueTextView.text =
                formatAmount(decimalValue, item.currency, item.digits)

            // Compares the new bid with the previous one. For example, 101.5 against 101.0 shows
            // diffUp, and equal values clear the drawable.
            val diffDrawable =
                prevBid?.let {
                    when {
                        bid - it > 0 -> holder.diffUp
                        bid - it < 0 -> holder.diffDown
                        else -> null
                    }
                }

            holder.containerView.bidValueTextView
                .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, diffDrawable, null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_collection_symbol, parent, false)
        val viewHolder = ItemHolder(view)
        // Set once per holder; does nothing if no callback was given or nothing is bound yet.
        view.setOnClickListener {
            onSymbolClick
                ?.run {
                    viewHolder.currentItem
                        ?.let {
                            invoke(it, collectionId)
                        }
                }
        }
        return viewHolder
    }

    override fun submitList(list: List<CollectionItemModel>?, commitCallback: Runnable?) {
        super.submitList(list, commitCallback)
        if (list != null)
            // After handing the list to the differ, the updater gets the list and
            // notifyItemChanged. A null list stops it instead.
            updater.updateItems(::notifyItemChanged, list)
        else
            updater.cancel()
    }

    class ItemHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        var currentItem: CollectionItemModel? = null

        /**
         * Arrow drawables are loaded once per holder and reused across binds.
         */
        val diffUp = ContextCompat.getDrawable(containerView.context, R.drawable.ic_diff_up)
        val diffDown = ContextCompat.getDrawable(containerView.context, R.drawable.ic_diff_down)
    }
}
