/*
 * Drives a search list that mixes hint sections, clickable hint variants, symbol sections and
 * symbol rows. getItemViewType maps each SearchSymbolItem subtype to a code from 1 to 4.
 * onCreateViewHolder builds the matching holder and attaches its click listeners once, and
 * onBindViewHolder fills it from the item. At click time the item is fetched again by its current
 * position, and either the hint text or the symbol model goes to the listener fields.
 * favoriteSymbols sets the star icons on a full bind, and a payload bind can switch a star on its
 * own.
 */
package com.dalneza.brokstock.presentation.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.SymbolSearchItemModel
import com.facebook.drawee.view.SimpleDraweeView

class SearchListAdapter: ListAdapter<SearchSymbolItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SearchSymbolItem>() {
            override fun areItemsTheSame(oldItem: SearchSymbolItem, newItem: SearchSymbolItem): Boolean = oldItem == newItem
            override fun areContentsTheSame(oldItem: SearchSymbolItem, newItem: SearchSymbolItem): Boolean = oldItem == newItem
        }
    }

    var onSymbolClickedListener: ((SymbolSearchItemModel) -> Unit)? = null
    var onSymbolToggleFavoritesClickedListener: ((SymbolSearchItemModel) -> Unit)? = null
    var onHintClickedListener: ((String) -> Unit)? = null
    /**
     * Holds symbol titles, and a star is shown filled when the model's title is in this list.
     * Assigning it does not rebind any rows.
     */
    var favoriteSymbols: List<String> = emptyList()

    class SymbolHolder(val containerView: View): RecyclerView.ViewHolder(containerView) {
        fun update(favorite: Boolean) {
            containerView.findViewById<ImageButton>(R.id.favoriteImageButton).setImageResource(
                if (favorite) R.drawable.ic_star_favorite else R.drawable.ic_star
            )
        }
    }

    class SectionHolder(val textView: TextView): RecyclerView.ViewHolder(textView)

    class HintValueHolder(val textView: TextView): RecyclerView.ViewHolder(textView)

    /**
     * Any item outside the four known subtypes maps to 0, which onCreateViewHolder answers with an
     * empty placeholder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SearchSymbolItem.HintSection -> 1
            is SearchSymbolItem.HintVariant -> 2
            is SearchSymbolItem.SymbolSection -> 3
            is SearchSymbolItem.Symbol -> 4
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Types 1 and 3 inflate the same layout into SectionHolder, so a recycled section
            // holder may later show the other kind of section.
            1 -> {
                (LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_symbol_search_section, parent, false) as TextView)
                    .let(::SectionHolder)
            }
            2 -> {
                (LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_symbol_search_hint_variant, parent, false) as TextView)
                    .let(::HintValueHolder)
                    .apply {
                        textView.setOnClickListener {
                            // The position is read when the click happens, so a recycled holder
                            // reports its current item. NO_POSITION is skipped.
                            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                            // The cast holds because this holder is created only for type 2, which
                            // getItemViewType gives only to HintVariant.
                            val item = getItem(bindingAdapterPosition) as SearchSymbolItem.HintVariant
                            onHintClickedListener?.invoke(item.text)
                        }
                    }
            }
            3 -> {
                (LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_symbol_search_section, parent, false) as TextView)
                    .let(::SectionHolder)
            }
            4 -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_symbol_search_item, parent, false)
                    .let(::SymbolHolder)
                    .apply {
                        containerView.setOnClickListener {
                            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                            val item = getItem(bindingAdapterPosition) as SearchSymbolItem.Symbol
                            onSymbolClickedListener?.invoke(item.model)
                        }
                        // The star button has its own listener, so a tap on it goes to the
                        // favorites callback and not to the row click.
                        containerView.findViewById<ImageButton>(R.id.favoriteImageButton).setOnClickListener {
                            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                            val item = getItem(bindingAdapterPosition) as SearchSymbolItem.Symbol
                            onSymbolToggleFavoritesClickedListener?.invoke(item.model)
                        }
                    }
            }
            else -> {
                // Unknown types get an empty View in an anonymous holder, which no branch of
                // onBindViewHolder touches.
                View(parent.context).let {
                    object : RecyclerView.ViewHolder(it) {}
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Hint headings are drawn at half opacity and symbol headings fully opaque. Alpha is set
        // on every bind because a recycled holder keeps its last value.
        if (holder is SectionHolder) {
            when (val item = getItem(position)) {
                is SearchSymbolItem.HintSection -> {
                    holder.textView.run {
                        text = item.text
                        alpha = 0.5f
                    }
                }
                is SearchSymbolItem.SymbolSection -> {
                    holder.textView.run {
                        text = item.text
                        alpha = 1f
                    }
                }
                else -> {}
            }
        } else if (holder is HintValueHolder) {
            val item = getItem(position) as SearchSymbolItem.HintVariant
            holder.textView.text = item.text
        } else if (holder is SymbolHolder) {
            val item = getItem(position) as SearchSymbolItem.Symbol
            // Favorites match on title, not on displayTitle.
            val isFavorite = favoriteSymbols.contains(item.model.title)
            holder.containerView.run {
                findViewById<SimpleDraweeView>(R.id.iconDraweeView).setImageURI(item.model.iconPath)
                // A model with a null displayTitle and the title X shows X.
                findViewById<TextView>(R.id.nameTextView).text = item.model.displayTitle ?: item.model.title
                item.model.alias.let {
                    // Blank or whitespace-only aliases hide the view. Non-blank ones set it
                    // VISIBLE again, since a recycled holder may have it hidden.
                    if (it.isNotBlank()) {
                        findViewById<TextView>(R.id.aliasTextView).text = it
                        findViewById<TextView>(R.id.aliasTextView).visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.aliasTextView).visibility = View.GONE
                    }
                }
                // INVISIBLE keeps the icon's space in the layout, unlike GONE.
                findViewById<ImageView>(R.id.symbolLockImageView).visibility = View.INVISIBLE
            }
            holder.update(isFavorite)
        }
    }

    /**
     * An empty payload list, or a holder that is not a symbol row, falls back to the full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // A payload only carries the favorite flag of a symbol
        if (payloads.isNotEmpty() && holder is SymbolHolder) {
            // Only the last payload is read, and it must be a Bundle. A missing "fav" key reads
            // as false.
            val bundle = payloads.last() as Bundle
            // A Bundle with fav set to true fills the star without reloading the icon, name or
            // alias.
            val fav = bundle.getBoolean("fav")
            holder.update(fav)
        } else {
            onBindViewHolder(holder, position)
        }
    }
}
