/*
 * Wires the sorting controls inside an already inflated layout. Two ascending/descending labels
 * swap with each other, and three rows act as one single-choice group. Every view is looked up by
 * id in layout, so the layout must contain each id used here. All five clickable views share one
 * listener that dispatches on the view id.
 */
package com.dalneza.brokstock.presentation.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.isVisible
import com.dalneza.bcstrade.R

class SymbolsSortingAdapter(val layout: ViewGroup) {

  /**
   * This set is the group that the row clicks keep exclusive.
   */
  val listRadioButtons = setOf<RadioButton>(
    layout.findViewById(R.id.alphabeticallyRadioButton),
    layout.findViewById(R.id.priceRadioButton),
    layout.findViewById(R.id.priceDiffRadioButton)
  )
  val textAlphabetically = layout.context.getString(R.string.sorting_alphabetically)
  val textAlphabeticallyReverse =
    layout.context.getString(R.string.sorting_alphabetically_reverse)

  val clickListener = View.OnClickListener {
    when (it.id) {
      // Tapping the visible ascending label hides it and shows the descending one, and the
      // reverse, so the pair acts as a toggle.
      R.id.sortingAscendingTextView -> isAscendingVisible(false)
      R.id.sortingDescendingTextView -> isAscendingVisible(true)
      R.id.alphabeticallyLinerLayout -> {
        val radioButtonView = layout.findViewById<RadioButton>(R.id.alphabeticallyRadioButton)
        // Only one button stays checked: each button in the set is checked only if it is the
        // button for the tapped row.
        listRadioButtons.forEach { it.isChecked = (it == radioButtonView) }
      }
      R.id.priceLinerLayout -> {
        val radioButtonView = layout.findViewById<RadioButton>(R.id.priceRadioButton)
        listRadioButtons.forEach { it.isChecked = (it == radioButtonView) }
      }
      R.id.priceDiffLinerLayout -> {
        val radioButtonView = layout.findViewById<RadioButton>(R.id.priceDiffRadioButton)
        listRadioButtons.forEach { it.isChecked = (it == radioButtonView) }
      }
    }
  }

  init {
    layout.findViewById<TextView>(R.id.sortingAscendingTextView).setOnClickListener(clickListener)
    layout.findViewById<TextView>(R.id.sortingDescendingTextView).setOnClickListener(clickListener)
    layout.findViewById<LinearLayout>(R.id.alphabeticallyLinerLayout)
      .setOnClickListener(clickListener)
    layout.findViewById<LinearLayout>(R.id.priceLinerLayout).setOnClickListener(clickListener)
    layout.findViewById<LinearLayout>(R.id.priceDiffLinerLayout).setOnClickListener(clickListener)
  }

  /**
   * true shows the ascending label with the normal alphabetical caption. false shows the
   * descending label with the reversed caption.
   */
  fun isAscendingVisible(visible: Boolean) {
    layout.findViewById<TextView>(R.id.sortingAscendingTextView).isVisible = visible
    layout.findViewById<TextView>(R.id.sortingDescendingTextView).isVisible = !visible
    layout.findViewById<TextView>(R.id.alphabeticallyTextView).text =
      if (visible) textAlphabetically else textAlphabeticallyReverse
  }
}
