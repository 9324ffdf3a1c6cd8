/*
 * Inflates the banner item layout and, on each setData, writes the item's title and loads bgUrl
 * into the drawee, overwriting any earlier binding.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.BannerTitleItemModel
import com.facebook.drawee.view.SimpleDraweeView

class BannerTitleItemView : ConstraintLayout, UniversalListAdapter.Universal<BannerTitleItemModel> {
    init {
        // Runs after the super constructor that the secondary constructor calls, so context is
        // already available for inflation.
        inflate(context, R.layout.item_banner_rv, this)
    }

    override fun setData(item: BannerTitleItemModel) {
        findViewById<TextView>(R.id.collectionMonoBannerTitleTextView).text = item.title
        findViewById<SimpleDraweeView>(R.id.monoBannerSimpleDraweeView).setImageURI(item.bgUrl)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
