/*
 * Binds watchlist symbol rows with a name, an icon, a percent change, a bid price, a mini chart
 * and a favorite star, and diffs each submitted list by symbol name and by full equality. The
 * chart colors are resolved once, when the adapter attaches to a RecyclerView, so a bind before
 * that would read uninitialized lateinit fields. Live prices arrive through setQuote as Bundle
 * payloads, and the payload-aware bind applies them without a full rebind. Each non-null submitted
 * list is also passed to an ItemUpdater along with notifyItemChanged, and that updater is
 * cancelled when the list is null or the adapter detaches.
 */
package com.dalneza.brokstock.presentation.adapter

import com.dalneza.brokstock.utility.setPercentDifference
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.QuoteModel
import com.dalneza.brokstock.presentation.model.WatchlistSymbolModel
import com.dalneza.brokstock.utility.formatAmount
import com.dalneza.brokstock.utility.view.ItemUpdater

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_watchlist_symbol.*
import kotlinx.android.synthetic.main.item_watchlist_symbol.view.*

class WatchlistSymbolAdapter : ListAdapter<WatchlistSymbolModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    private val updater by lazy { ItemUpdater<WatchlistSymbolModel>() }

    var onItemClick: ((WatchlistSymbolModel) -> Unit)? = null

    var onToggleFavClick: ((WatchlistSymbolModel) -> Unit)? = null

    // Each pair holds the transparent stroke color first and the opaque one second, and is
    // assigned whole to the chart's gradientColors.
    private lateinit var greenColors: Pair<Int, Int>
    private lateinit var redColors: Pair<Int, Int>
    private lateinit var grayColors: Pair<Int, Int>

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        greenColors =
            ContextCompat.getColor(recyclerView.context, R.color.ixvevio_stroke_up_transparent) to
                    ContextCompat.getColor(recyclerView.context, R.color.ixvevio_stroke_up)
        redColors =
            ContextCompat.getColor(recyclerView.context, R.color.ixvevio_stroke_down_transparent) to
                    ContextCompat.getColor(recyclerView.context, R.color.ixvevio_stroke_down)

        grayColors =
            ContextCompat.getColor(recyclerView.context, R.color.ixvevio_stroke_flat_transparent) to
                    ContextCompat.getColor(recyclerView.context, R.color.ixvevio_stroke_flat)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemHolder
        val item = getItem(position)

        // The sign of the difference picks the chart colors: a difference whose signum is -1 gives
        // red, and a null or zero difference gives gray.
        val colors = when {
            (item.difference?.signum() ?: 0) > 0 -> greenColors
            (item.difference?.signum() ?: 0) < 0 -> redColors
            else -> grayColors
        }

        holder.iconDraweeView.setImageURI(item.iconUrl, holder.iconDraweeView.context)

        // When displayTitle is null, the symbol name is shown instead.
        holder.nameTextView.text = item.displayTitle ?: item.name

        if (item.fullTitle != null) {
            holder.fullTitleTextView.text = item.fullTitle.trim()
            holder.fullTitleTextView.visibility = View.VISIBLE
        } else {
            holder.fullTitleTextView.visibility = View.GONE
        }

        if (item.difference != null) {
            holder.differenceTextView.setPercentDifference(item.difference
            )
        } else {
            // The text is cleared so that a recycled holder does not keep another symbol's
            // percent.
            holder.differenceTextView.text = null
        }

        holder.priceTextView.text =
            item.bid?.formatAmount(item.currency, item.digits)
        // A full bind clears the up or down arrow, and only a price payload from setQuote sets it
        // again.
        holder.priceChangeImageView.setImageDrawable(null)

        with(holder.chartSurface) {
            gradientColors = colors
            // The chart plots the close values of lastBars as floats, and an empty lastBars gives
            // an empty array.
            points = item.lastBars.map { it.close.toFloat() }.toTypedArray()
        }

        holder.favoriteImageButton.setImageResource(
            if (item.isFavorite) {
                R.drawable.ic_star_favorite
            } else {
                R.drawable.ic_star
            }
        )
        // The lock icon is hidden while keeping its layout space whenever isUpdate is true.
        holder.containerView.symbolLockImageView.isInvisible = !item.isUpdate
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_watchlist_symbol,
                parent,
                false
            )
        ).also { holder ->
            holder.containerView.setOnClickListener {
                // The position is read when the click happens, not when the holder is created,
                // because holders are reused. It is NO_POSITION while the row is being removed or
                // laid out, and then the click is ignored.
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClick?.invoke(getItem(position))
            }

            holder.containerView.favoriteImageButton.setOnClickListener {
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION) onToggleFavClick?.invoke(getItem(position))
            }
        }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        updater.cancel()
    }

    override fun submitList(list: List<WatchlistSymbolModel>?) {
        super.submitList(list)
        if (list != null) {
            // The updater receives the new list together with this adapter's notifyItemChanged as
            // its change callback.
            updater.updateItems(this::notifyItemChanged, list)
        } else {
            updater.cancel()
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as ItemHolder

        // Empty payloads mean a full rebind. Otherwise only the last payload is read.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Partial update: only the price and its change indicator
            val data = payloads.last() as Bundle
            // A payload without a price leaves the row unchanged.
            val price = data.getCharSequence("price") ?: return

            // The flag holds a compareTo result: a positive value shows the up arrow, a negative
            // value shows the down arrow, and zero, or a missing key read as 0, leaves the current
            // arrow as it is.
            val isPriceRaised = when {
                data.getInt("is_price_raised") > 0 -> true
                data.getInt("is_price_raised") < 0 -> false
                else -> null
            }

            holder.priceTextView.text = price

            isPriceRaised?.let {
                holder.priceChangeImageView.setImageResource(
                    if (it) R.drawable.ic_price_up_filled else R.drawable.ic_price_down_filled
                )
            }
        }
    }

    /** Shows [quote]'s bid on the rows of its symbol, as a price-only update. */
    fun setQuote(quote: QuoteModel) {
        // Rows are matched by name, so every row with that symbol is updated and a quote for an
        // absent symbol does nothing. For example, a bid of 101.5 with a previous bid of 101.2
        // compares as positive and shows the up arrow.
        currentList.forEachIndexed { index, symbol ->
            if (symbol.name == quote.symbol) {
                notifyItemChanged(index, Bundle().apply {
                    // The price is formatted with the row's own currency and digits.
                    putString("price", quote.bidValue.formatAmount(symbol.currency, symbol.digits))
                    putInt("is_price_raised", quote.prevBidValue?.let { quote.bidValue.compareTo(it) } ?: 0)
                })
            }
        }
    }

    class ItemHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer

    companion object {
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<WatchlistSymbolModel>() {
            override fun areItemsTheSame(
                oldItem: WatchlistSymbolModel,
                newItem: WatchlistSymbolModel
            ): Boolean {
                // Rows are identified by name, the same key that setQuote uses to match quotes.
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(
                oldItem: WatchlistSymbolModel,
                newItem: WatchlistSymbolModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
