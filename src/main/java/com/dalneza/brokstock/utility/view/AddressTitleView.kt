/*
 * List row that shows an address title and forwards taps on the row to the item's click callback.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.AddressFieldModel

class AddressTitleView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs),
    UniversalListAdapter.Universal<AddressFieldModel> {

    init {
        inflate(context, R.layout.item_address_title, this)
    }

    override fun setData(dataItem: AddressFieldModel) {
        findViewById<TextView>(R.id.titleTextView).text = dataItem.addressModel.title

        // Replaced on every setData, so a reused row reports the item it currently shows; a null
        // callback does nothing.
        setOnClickListener {
            dataItem.onItemClick?.invoke(dataItem.addressModel)
        }

    }
}
