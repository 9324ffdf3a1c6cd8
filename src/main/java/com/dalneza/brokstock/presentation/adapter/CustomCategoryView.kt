/*
 * Shows two rows of category chips, filling the first list into a top container and the second
 * into a bottom one. Both containers must already be children of this view under the expected ids,
 * or setView throws. Each chip takes the click handler held when it was created, so
 * setOnItemclickListener has to be called before setData for the chips to respond.
 */
package com.dalneza.brokstock.presentation.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.SymbolCategoryModel
import com.google.android.material.chip.Chip

class CustomCategoryView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {


    private var onclick: ((SymbolCategoryModel) -> Unit)? = null

    fun setOnItemclickListener(onItemclick: (SymbolCategoryModel) -> Unit) {
        this.onclick = onItemclick
    }

    /**
     * Each call rebuilds both rows from scratch. An empty list still makes its row visible but
     * leaves it with no chips.
     */
    fun setData(categories: Pair<List<SymbolCategoryModel>, List<SymbolCategoryModel>>) {

        val firstList = categories.first.map {
            createViewFromModel(it)
        }
        setView(firstList, true)
        val secondList = categories.second.map {
            createViewFromModel(it)
        }
        setView(secondList, false)
    }

    private class ItemBindingHolder(val containerView: Chip)

    internal fun createViewFromModel(model: SymbolCategoryModel): View {

        val inflater: LayoutInflater = LayoutInflater.from(context)
        /**
         * Inflated against this view so its layout params apply, but not attached, because setView
         * adds it to the right row.
         */
        val chipItem =
            inflater.inflate(R.layout.item_category, this, false) as Chip
        val holder = ItemBindingHolder(chipItem)
        // The listener keeps the click handler set at the time the chip is created
        val onItemClick = onclick
        holder.apply {
            // An id of -1 marks the favorites entry, which gets a localized label and a star icon
            // instead of the model name.
            if (model.id == -1L) {
                chipItem.text = chipItem.context.getString(R.string.symbol_category_favorites)
                chipItem.setChipIconResource(R.drawable.ic_star_fav)
            } else chipItem.text = model.name
            containerView.setOnClickListener {
                onItemClick?.invoke(model)
            }
        }
        return chipItem
    }


    internal fun setView(
        category: List<View>,
        isTopLayout: Boolean = true
    ) {
        val layout: LinearLayout? = if (isTopLayout) {
            this.findViewById(R.id.categoriesTopLinearLayout)
        } else {
            this.findViewById(R.id.categoriesBottomLinearLayout)
        }

        layout?.apply {
            visibility = View.VISIBLE
            // Removes old chips without requesting a layout pass, and the addView calls that
            // follow request one.
            removeAllViewsInLayout()
            category.forEach { addView(it) }
        } ?: throw Exception("add LinearLayout CustomCategoryView")

    }


}
