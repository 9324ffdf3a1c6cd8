/*
 * Shows a list made of a filter header with four chips (period, influence, country, currency) and
 * rows of economic events, and turns taps on them into callbacks. The list handed to the
 * ListAdapter is read through currentList: getItemViewType maps each item to 1 or 2,
 * onCreateViewHolder inflates the matching layout and attaches click handlers once per holder, and
 * onBindViewHolder fills the views from the item. Header binds rebuild checkedChipIds from the
 * filter, and chip taps read it back, so the chips' checked state follows the filter data, not the
 * tap. Both listener properties start null, and until they are set, taps do nothing.
 */
package com.dalneza.brokstock.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.SymbolEventModel
import com.dalneza.brokstock.utility.formatAmountForEvents
import com.dalneza.brokstock.utility.formatPercent
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.android.synthetic.main.item_symbol_events.view.*
import kotlinx.android.synthetic.main.item_symbol_events_header.view.*

class SymbolEventsAdapter : ListAdapter<SymbolEventsItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Both callbacks compare with ==, so an item whose data changes counts as a different
         * item: DiffUtil removes the old one and inserts the new one instead of rebinding it in
         * place.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SymbolEventsItem>() {

            override fun areItemsTheSame(
                oldItem: SymbolEventsItem,
                    newItem: SymbolEventsItem
            ) =
                    oldItem == newItem

            override fun areContentsTheSame(
                oldItem: SymbolEventsItem,
                newItem: SymbolEventsItem
            ) =
                    oldItem == newItem
        }

    }

    // Chip ids checked by the last bound filter; a chip click re-applies them to the group
    private val checkedChipIds = mutableListOf<Int>()

    // Called with the SymbolEventModel of the tapped event row.
    var eventClickListener: ((event: SymbolEventModel) -> Unit)? = null
    // needClear is false when the chip body is tapped and true when its close icon is tapped; the
    // EventFilter names which chip it was.
    var filterClickListener: ((filter: EventFilter, needClear: Boolean) -> Unit)? = null

    // The when has no else branch, so SymbolEventsItem can only have these two subtypes. The
    // numbers 1 and 2 must match the branches in onCreateViewHolder.
    override fun getItemViewType(position: Int) = when (currentList[position]) {
        is SymbolEventsItem.FiltersHeader -> 1
        is SymbolEventsItem.EventsItem -> 2
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        // Handlers are attached here, once per created holder, not on each bind, so they read
        // checkedChipIds when the click happens rather than capturing it.
        1 -> FiltersHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_symbol_events_header, parent, false)
        ).apply {
            // A tap toggles the chip inside the ChipGroup. Clearing and re-checking the ids saved
            // at the last bind undoes that toggle, so a chip stays checked only while its filter
            // has values.
            containerView.periodChip.setOnClickListener {
                filterClickListener?.invoke(EventFilter.PERIOD, false)
                containerView.filterChipGroup.clearCheck()
                checkedChipIds.forEach {
                    containerView.filterChipGroup.check(it)
                }
            }
            // The close icon is an arrow when the filter is empty and a cross when it is set. The
            // same handler runs for either drawable and always reports needClear = true.
            containerView.periodChip.setOnCloseIconClickListener {
                filterClickListener?.invoke(EventFilter.PERIOD, true)
            }
            containerView.influenceChip.setOnClickListener {
                filterClickListener?.invoke(EventFilter.INFLUENCE, false)
                containerView.filterChipGroup.clearCheck()
                checkedChipIds.forEach {
                    containerView.filterChipGroup.check(it)
                }
            }
            containerView.influenceChip.setOnCloseIconClickListener {
                filterClickListener?.invoke(EventFilter.INFLUENCE, true)
            }
            containerView.countryChip.setOnClickListener {
                filterClickListener?.invoke(EventFilter.COUNTRY, false)
                containerView.filterChipGroup.clearCheck()
                checkedChipIds.forEach {
                    containerView.filterChipGroup.check(it)
                }
            }
            containerView.countryChip.setOnCloseIconClickListener {
                filterClickListener?.invoke(EventFilter.COUNTRY, true)
            }
            containerView.currencyChip.setOnClickListener {
                filterClickListener?.invoke(EventFilter.CURRENCY, false)
                containerView.filterChipGroup.clearCheck()
                checkedChipIds.forEach {
                    containerView.filterChipGroup.check(it)
                }
            }
            containerView.currencyChip.setOnCloseIconClickListener {
                filterClickListener?.invoke(EventFilter.CURRENCY, true)
            }
        }
        // The event row handler looks up its item at click time, so it sees the current list even
        // after diffs move rows.
        2 -> EventHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_symbol_events, parent, false)
        ).apply {
            containerView.setOnClickListener {
                // bindingAdapterPosition is NO_POSITION while the row is being removed or the
                // adapter has not laid it out yet; the tap is dropped in that case.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // The cast holds because this holder is only created for view type 2, which
                // getItemViewType gives only to EventsItem.
                with(currentList[position] as SymbolEventsItem.EventsItem) {
                    eventClickListener?.invoke(data)
                }
            }
        }
        else -> object : RecyclerView.ViewHolder(View(parent.context)) {}
    }

    // Header binds set each chip's label, icon and checked state from item.filter; event binds
    // fill the icon, title, influence bars, time and the two values.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FiltersHolder -> {
                val item = currentList[position] as SymbolEventsItem.FiltersHeader
                with(item.filter) {
                    // The list is emptied first and refilled by the four chip blocks below; it is
                    // applied to the ChipGroup only after all four have run.
                    checkedChipIds.clear()
                    val periodTextView = holder.containerView.periodChip
                    // A null or empty periodId shows the default label with a down arrow and
                    // leaves the chip unchecked. Otherwise the chip is checked and shows a close
                    // icon. If periodString is null, the label keeps whatever text the recycled
                    // view already had.
                    if (periodId.isNullOrEmpty()) {
                        periodTextView.text =
                                periodTextView.context.getString(R.string.tab_symbol_events_filter_period)
                        periodTextView.closeIcon = ContextCompat.getDrawable(
                                periodTextView.context,
                            R.drawable.ic_arrow_down
                        )
                    } else {
                        checkedChipIds.add(R.id.periodChip)
                        periodString?.let { periodTextView.text = it }
                        periodTextView.closeIcon = ContextCompat.getDrawable(
                                periodTextView.context,
                            R.drawable.ic_close
                        )
                    }
                    val influenceTextView = holder.containerView.influenceChip
                    if (influenceIds.isNullOrEmpty()) {
                        influenceTextView.text =
                                influenceTextView.context.getString(R.string.tab_symbol_events_filter_influence)
                        influenceTextView.closeIcon = ContextCompat.getDrawable(
                                influenceTextView.context,
                            R.drawable.ic_arrow_down
                        )
                    } else {
                        checkedChipIds.add(R.id.influenceChip)
                        // With several selected ids, the counter string is filled with the count,
                        // so three influences give the counter text with 3. A single id shows
                        // influenceString instead.
                        if (influenceIds.size > 1) {
                            influenceTextView.text = influenceTextView.context.getString(
                                    R.string.tab_symbol_events_filter_influence_counter,
                                    influenceIds.size
                            )
                        } else {
                            influenceString?.let { influenceTextView.text = it }
                        }
                        influenceTextView.closeIcon = ContextCompat.getDrawable(
                                influenceTextView.context,
                            R.drawable.ic_close
                        )
                    }
                    val countryTextView = holder.containerView.countryChip
                    if (countryIds.isNullOrEmpty()) {
                        countryTextView.text =
                                countryTextView.context.getString(R.string.tab_symbol_events_filter_country)
                        countryTextView.closeIcon = ContextCompat.getDrawable(
                                countryTextView.context,
                            R.drawable.ic_arrow_down
                        )
                    } else {
                        // The country chip follows the same rules as influence: counter text for
                        // more than one id, countryString for exactly one.
                        checkedChipIds.add(R.id.countryChip)
                        if (countryIds.size > 1) {
                            countryTextView.text = countryTextView.context.getString(
                                    R.string.tab_symbol_events_filter_country_counter,
                                    countryIds.size
                            )
                        } else {
                            countryString?.let { countryTextView.text = it }
                        }
                        countryTextView.closeIcon = ContextCompat.getDrawable(
                                countryTextView.context,
                            R.drawable.ic_close
                        )
                    }
                    val currencyTextView = holder.containerView.currencyChip
                    if (currencyIds.isNullOrEmpty()) {
                        currencyTextView.text =
                                currencyTextView.context.getString(R.string.tab_symbol_events_filter_currency)
                        currencyTextView.closeIcon = ContextCompat.getDrawable(
                                currencyTextView.context,
                            R.drawable.ic_arrow_down
                        )
                    } else {
                        // The currency chip follows the same rules, using currencyIds and
                        // currencyString.
                        checkedChipIds.add(R.id.currencyChip)
                        if (currencyIds.size > 1) {
                            currencyTextView.text = currencyTextView.context.getString(
                                    R.string.tab_symbol_events_filter_currency_counter,
                                    currencyIds.size
                            )
                        } else {
                            currencyString?.let { currencyTextView.text = it }
                        }
                        currencyTextView.closeIcon = ContextCompat.getDrawable(
                                currencyTextView.context,
                            R.drawable.ic_close
                        )
                    }
                    // Clear first so that chips checked by the previous bind of this recycled
                    // header do not stay checked.
                    holder.containerView.filterChipGroup.clearCheck()
                    checkedChipIds.forEach {
                        holder.containerView.filterChipGroup.check(it)
                    }
                }
            }
            is EventHolder -> {
                val item = (currentList[position] as SymbolEventsItem.EventsItem).data
                with(item) {
                    // The icon comes from icoPath, and the title text comes from name.
                    holder.containerView.iconSimpleDraweeView.setImageURI(icoPath)
                    holder.containerView.titleTextView.text = name
                    // Bars tinted with this colour look dimmed. A null tint shows the drawable's
                    // own colours.
                    val notInFocus = ContextCompat.getColorStateList(
                            holder.containerView.context,
                        R.color.layer_3
                    )
                    // The three bars form a level meter. NONE dims all three; LOW lights only the
                    // low bar; HIGH lights all three; any other value lights low and medium and
                    // dims high.
                    holder.containerView.influenceLowImageView.imageTintList =
                            if (influence == SymbolEventModel.Influence.NONE) notInFocus else null
                    holder.containerView.influenceMedImageView.imageTintList =
                            if (influence == SymbolEventModel.Influence.NONE || influence == SymbolEventModel.Influence.LOW) {
                                notInFocus
                            } else {
                                null
                            }
                    holder.containerView.influenceHighImageView.imageTintList =
                            if (influence == SymbolEventModel.Influence.HIGH) null else notInFocus
                    // Shows day, short month name in the device locale, and 24-hour time. A new
                    // formatter is built on each bind.
                    holder.containerView.timeTextView.text = SimpleDateFormat(
                            "dd MMM HH:mm",
                        Locale.getDefault()
                    ).format(date)
                    val isPercent = valueSymbol == "%"
                    // compareTo is used because BigDecimal.equals also compares scale: 0.00 equals
                    // ZERO by compareTo but not by equals. A zero forecast is shown as the
                    // undefined placeholder in the borders colour.
                    if (predictionValue.compareTo(BigDecimal.ZERO) == 0) {
                        holder.containerView.forecastTextView.setTextColor(
                                ContextCompat.getColor(
                                    holder.containerView.context,
                                    R.color.borders
                                )
                        )
                        holder.containerView.forecastTextView.text =
                                holder.containerView.context.getString(R.string.undefined_value)
                    } else {
                        // Positive values use color_buy and negative values use color_sell.
                        holder.containerView.forecastTextView.setTextColor(
                                ContextCompat.getColor(
                                    holder.containerView.context,
                                    if (predictionValue > BigDecimal.ZERO) {
                                        R.color.color_buy
                                    } else {
                                        R.color.color_sell
                                    }
                                )
                        )
                        holder.containerView.forecastTextView.text =
                                if (isPercent) {
                                    // withSign = true, so a positive percentage carries its sign
                                    // as well as a negative one.
                                    predictionValue.formatPercent(
                                        holder.containerView.context,
                                        withSign = true
                                    )
                                } else {
                                    predictionValue.formatAmountForEvents(
                                        holder.containerView.context,
                                        valueSymbol
                                    )
                                }
                    }
                    // The previous value follows the same rules as the forecast: zero shows the
                    // placeholder, and the sign picks the colour and the formatter choice is
                    // shared.
                    if (previousValue.compareTo(BigDecimal.ZERO) == 0) {
                        holder.containerView.previousTextView.setTextColor(
                                ContextCompat.getColor(
                                    holder.containerView.context,
                                    R.color.borders
                                )
                        )
                        holder.containerView.previousTextView.text =
                                holder.containerView.context.getString(R.string.undefined_value)
                    } else {
                        holder.containerView.previousTextView.setTextColor(
                                ContextCompat.getColor(
                                    holder.containerView.context,
                                    if (previousValue > BigDecimal.ZERO) {
                                        R.color.color_buy
                                    } else {
                                        R.color.color_sell
                                    }
                                )
                        )
                        holder.containerView.previousTextView.text =
                                if (isPercent) {
                                    previousValue.formatPercent(
                                        holder.containerView.context,
                                        withSign = true
                                    )
                                } else {
                                    previousValue.formatAmountForEvents(
                                        holder.containerView.context,
                                        valueSymbol
                                    )
                                }
                    }
                }
            }
        }
    }

    // Holds the inflated root so the synthetic view lookups can reach the chips.
    class FiltersHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)

    // Holds the inflated event row root; the click handler and bind both go through it.
    class EventHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)

    // Tells filterClickListener which header chip was tapped.
    enum class EventFilter {
        PERIOD,
        CURRENCY,
        COUNTRY,
        INFLUENCE
    }
}
