/*
 * Binds promotional banners for a pager, one holder per banner, with title, description, colors
 * and an optional image from PromoBannerModel. Colors arrive as strings and are parsed on every
 * bind. A click anywhere on a banner hands its model to onItemClick.
 */
package com.dalneza.brokstock.presentation.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.PromoBannerModel
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_promo_banner.*

class PromoBannerViewPagerAdapter : ListAdapter<PromoBannerModel, PromoBannerViewPagerAdapter.ItemHolder>(DIFF_CALLBACK) {

    var onItemClick: ((PromoBannerModel) -> Unit)? = null

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = getItem(position)
        with(holder) {
            promoBannerTitleTextView.text = item.title
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on text it cannot parse, so a malformed textColor makes the
            // bind fail.
            promoBannerTitleTextView.setTextColor(Color.parseColor(item.textColor))
            promoBannerDescriptionTextView.text = item.text
            promoBannerDescriptionTextView.setTextColor(Color.parseColor(item.textColor))
            promoBannerView.setBackgroundResource(R.drawable.bg_promo_banner)
            // mutate gives this view its own drawable state, so the tint set next does not spread
            // to other views using the same background resource.
            val background = promoBannerView.background.mutate()
            background.setTint(Color.parseColor(item.backgroundColor))
            if (item.imageUrl.isBlank()) {
                promoBannerImageView.isVisible = false
            } else {
                promoBannerImageView.setImageURI(item.imageUrl)
                // Set back to true because a recycled holder may have been hidden by an earlier
                // banner without an image.
                promoBannerImageView.isVisible = true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_promo_banner, parent, false)
        ).apply {
            containerView.setOnClickListener {
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemClick?.invoke(getItem(it)) }
            }
        }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PromoBannerModel>() {
            override fun areContentsTheSame(oldItem: PromoBannerModel, newItem: PromoBannerModel): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: PromoBannerModel, newItem: PromoBannerModel): Boolean {
                // Identity is the id, so a banner that keeps its id but changes any other field is
                // rebound in place rather than removed and inserted.
                return oldItem.id == newItem.id
            }
        }
    }

    class ItemHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer
}
