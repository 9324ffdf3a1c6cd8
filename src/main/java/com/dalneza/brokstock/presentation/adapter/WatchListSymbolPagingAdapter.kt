/*
 * Binds paged watchlist symbols into rows that show an icon, titles, percent difference, bid
 * price, favourite star, a small chart and a lock marker. Chart colours are resolved when the
 * adapter is attached, and a full bind picks green, red or gray from the sign of the difference.
 * Partial updates arrive as payloads, either a Bundle with a price tick or a Boolean favourite
 * state, and touch only those views. Clicks go to callbacks set by the owner, and updateItems
 * hands the loaded items plus notifyItemChanged to the updater, which is cancelled on detach.
 */
package com.dalneza.brokstock.presentation.adapter

import com.dalneza.brokstock.utility.setPercentDifference
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.WatchlistSymbolModel
import com.dalneza.brokstock.utility.formatAmount
import com.dalneza.brokstock.utility.view.ItemUpdater
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_watchlist_symbol.*

class WatchListSymbolPagingAdapter : PagingDataAdapter<WatchlistSymbolModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    // Created on first access, so the cancel in onDetachedFromRecyclerView creates it even if
    // updateItems was never called.
    val updater: ItemUpdater<WatchlistSymbolModel> by lazy {
        ItemUpdater<WatchlistSymbolModel>()
    }

    // When a callback is null, a tap on the row or star does nothing.
    var onItemClick: ((WatchlistSymbolModel) -> Unit)? = null
    var onToggleFavClick: ((WatchlistSymbolModel) -> Unit)? = null

    // Each pair is (fill, stroke). They stay null until onAttachedToRecyclerView runs, and the
    // full bind asserts them non-null, so binding before attach would throw.
    private var greenColors: Pair<Int, Int>? = null
    private var redColors: Pair<Int, Int>? = null
    private var grayColors: Pair<Int, Int>? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val upFillColor = ContextCompat.getColor(recyclerView.context, R.color.ixvevio_stroke_up_transparent)
        val upStrokeColor = ContextCompat.getColor(recyclerView.context, R.color.ixvevio_stroke_up)
        val downFillColor = ContextCompat.getColor(recyclerView.context, R.color.ixvevio_stroke_down_transparent)
        val downStrokeColor = ContextCompat.getColor(recyclerView.context, R.color.ixvevio_stroke_down)
        val flatFillColor = ContextCompat.getColor(recyclerView.context, R.color.ixvevio_stroke_flat_transparent)
        val downFlatColor = ContextCompat.getColor(recyclerView.context, R.color.ixvevio_stroke_flat)

        this.greenColors = upFillColor to upStrokeColor
        this.redColors = downFillColor to downStrokeColor
        this.grayColors = flatFillColor to downFlatColor
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_watchlist_symbol, parent, false))
        holder.containerView.setOnClickListener {
            // A holder being removed has no adapter position, and passing that to getItem would
            // fail.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // getItem returns null for a placeholder that is not loaded yet, and then no callback
            // runs.
            getItem(holder.bindingAdapterPosition)?.let(onItemClick ?: return@setOnClickListener)
        }
        holder.containerView.findViewById<ImageButton>(R.id.favoriteImageButton).setOnClickListener { view ->
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // For a placeholder nothing is toggled and the button stays clickable.
            getItem(holder.bindingAdapterPosition)?.let { item ->
                onToggleFavClick?.invoke(item)
                // The button stays unclickable until the next bind re-enables it, so a second
                // tap cannot send another toggle while the first is still pending.
                view.isClickable = false
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val itemHolder = holder as ItemHolder
        // An empty payload list means a full rebind. Otherwise each payload is applied in order:
        // a Bundle carries a price tick and a Boolean carries the favourite state.
        if (payloads.isEmpty()) {
            onBindViewHolder(itemHolder, position)
        } else for (change in payloads) when (change) {
            is Bundle -> {
                val price = change.getCharSequence("price")
                if (price != null) {
                    // A value of 1 gives true and the up arrow, and -1 gives false and the down
                    // arrow. A value of 0, or a missing key, which getInt reads as 0, gives null
                    // and leaves the arrow as it was.
                    val isUp = change.getInt("is_price_raised")
                        .let { if (it > 0) true else if (it < 0) false else null }

                    itemHolder.containerView.findViewById<TextView>(R.id.priceTextView).text = price
                    if (isUp != null) {
                        itemHolder.containerView.findViewById<ImageView>(R.id.priceChangeImageView).setImageResource(
                            if (isUp) R.drawable.ic_price_up_filled
                            else R.drawable.ic_price_down_filled)
                    }
                }
            }
            is Boolean -> {
                itemHolder.containerView.findViewById<ImageButton>(R.id.favoriteImageButton).apply {
                    setImageResource(if (change) R.drawable.ic_star_favorite else R.drawable.ic_star)
                    // Re-enables the star that the click listener disabled while the toggle was
                    // pending.
                    isClickable = true
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let {
            // A difference of -0.5 has signum -1 and picks red. A null or zero difference picks
            // gray.
            val trendColors = when {
                (it.difference?.signum() ?: 0) > 0 -> greenColors
                (it.difference?.signum() ?: 0) < 0 -> redColors
                else -> grayColors
            }

            (holder as ItemHolder).run {

                iconDraweeView.setImageURI(it.iconUrl, iconDraweeView.context)
                nameTextView.text = it.displayTitle ?: it.name
                if (it.fullTitle != null) {
                    fullTitleTextView.text = it.fullTitle.trim()
                    fullTitleTextView.visibility = View.VISIBLE
                } else {
                    fullTitleTextView.visibility = View.GONE
                }
                if (it.difference != null) {
                    differenceTextView.setPercentDifference(it.difference)
                } else {
                    // Clearing the text keeps a recycled row from showing the previous symbol's
                    // value.
                    differenceTextView.text = null
                }
                favoriteImageButton.setImageResource(if (it.isFavorite) R.drawable.ic_star_favorite else R.drawable.ic_star)
                favoriteImageButton.isClickable = true

                // A null bid leaves the price blank.
                priceTextView.text = it.bid?.let { price ->
                    price.formatAmount(it.currency, it.digits)
                }
                // A full bind starts with no arrow, and only a price payload sets one.
                priceChangeImageView.setImageDrawable(null)

                chartSurface.gradientColors = trendColors!!
                // Bars are plotted in list order, one point per close value.
                chartSurface.points = it.lastBars.map { bar ->
                    bar.close.toFloat()
                }.toTypedArray()

                // INVISIBLE rather than GONE keeps the lock's space, so rows line up either way.
                symbolLockImageView.visibility = if (it.isUpdate) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    /** Has the updater refresh the loaded rows as their trade start passes. */
    fun updateItems() {
        updater.updateItems(::notifyItemChanged, snapshot().items)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        updater.cancel()
    }

    // LayoutContainer lets the synthetic view properties such as nameTextView resolve and cache
    // their views through containerView.
    class ItemHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<WatchlistSymbolModel>() {
            override fun areItemsTheSame(oldItem: WatchlistSymbolModel, newItem: WatchlistSymbolModel): Boolean {
                // Rows are matched by name, so two symbols with the same name count as one item.
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: WatchlistSymbolModel, newItem: WatchlistSymbolModel): Boolean {
                // Uses the model's equals. When it returns false the row gets a full rebind,
                // because no change payload is produced here.
                return oldItem == newItem
            }
        }
    }
}
