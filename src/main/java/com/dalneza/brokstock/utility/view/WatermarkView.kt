/*
 * A list row that loads its image from the watermark URL of the WatermarkModel the adapter binds
 * to it.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.util.AttributeSet
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.WatermarkModel
import com.facebook.drawee.view.SimpleDraweeView

/** The address provider's watermark under the address search results. */
class WatermarkView(context: Context, attrs: AttributeSet?) : SimpleDraweeView(context, attrs),
    UniversalListAdapter.Universal<WatermarkModel> {

    /**
     * The adapter calls this on each bind, and the drawee view then fetches and shows that URL.
     */
    override fun setData(data: WatermarkModel) {
        setImageURI(data.watermarkUrl)
    }
}
