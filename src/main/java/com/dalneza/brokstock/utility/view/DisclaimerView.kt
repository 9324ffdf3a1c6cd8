/*
 * Disclaimer row whose text folds between two lines and up to 100 lines. One click listener flips
 * the line limit, the toggle label and its arrow, then calls the item's callback.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.DisclaimerModel
import kotlinx.android.synthetic.main.disclaimer_layout.view.*

class DisclaimerView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet), UniversalListAdapter.Universal<DisclaimerModel> {
    init {
        inflate(context, R.layout.disclaimer_layout, this)
    }

    override fun setData(item: DisclaimerModel) {
        collapseTextView.setOnClickListener {
            // Only exactly 2 lines counts as collapsed; any other limit, whatever the layout set,
            // makes the click collapse to 2.
            if (textTextView.maxLines == 2) {
                // Expanded means at most 100 lines, so text longer than that is still cut off.
                textTextView.maxLines = 100
                collapseTextView.setText(R.string.disclaimer_collapse)
                collapseTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_up,
                    0
                )
            } else {
                textTextView.maxLines = 2
                collapseTextView.setText(R.string.disclaimer_expand)
                collapseTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_down,
                    0
                )
            }
            // The callback runs after every toggle, in both directions.
            item.itemClick.invoke()
        }
    }


}
