/*
 * Shows a collection's title above a horizontal RecyclerView of its child banners, all driven by
 * the single adapter held in universalListAdapter. setData installs that adapter and its spacing
 * decoration only when no adapter is set yet, so repeated calls never stack decorations. It then
 * maps each child to a BannerAdapterItem whose click passes target, collectionId, kind and the id
 * as a string to onClick, and submits the list. A null collection, or null childs, submits an
 * empty list.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.BannerAdapterItem
import com.dalneza.brokstock.presentation.model.CollectionModel
import com.dalneza.brokstock.presentation.model.CollectionsTargetModel

class BannerSliderView : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Read when a banner is clicked, not when setData runs, so a callback assigned after setData
     * still receives the clicks.
     */
    var onClick: ((CollectionsTargetModel, String, String, String) -> Unit)? = null

    init {
        inflate(context, R.layout.banner_slide_view, this)
    }

    fun setData(collection: CollectionModel?) {
        findViewById<TextView>(R.id.bannerTitleTextView).text = collection?.title

        findViewById<RecyclerView>(R.id.bannerRecyclerView)
            .apply {
                if (adapter == null) {
                    adapter =
                        universalListAdapter
                    addItemDecoration(
                        ViewPagerBannerDecoration(
                            (4f * Resources.getSystem().displayMetrics.density).toInt(),
                            (16f * Resources.getSystem().displayMetrics.density).toInt(),
                        ),
                    )
                }
            }

        val childs =
            collection?.childs?.map {
                UniversalListAdapter.ListAdapterClass(
                    BannerAdapterItem(
                        icoUrl = it.icoPath,
                        onClick = {
                            onClick?.invoke(it.target, it.collectionId, it.kind, it.id.toString())
                        },
                    ),
                    R.layout.layout_benner_rv,
                )
            } ?: listOf()

        universalListAdapter.submitList(childs)
    }

    val universalListAdapter =
        object : UniversalListAdapter() {
            init {
                setHasStableIds(true)
            }

            // Stable ids let the RecyclerView match items across submitList calls.
            override fun getItemId(position: Int): Long {
                val data = currentList[position].universalData
                // The id is the icon URL's hash widened to Long; when the data is not a
                // BannerAdapterItem or its icoUrl is null, the data object's own hash is used
                // instead.
                return (data as? BannerAdapterItem)?.icoUrl?.hashCode()?.toLong() ?: data.hashCode().toLong()
            }
        }
}
