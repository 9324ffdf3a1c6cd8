/*
 * Shows promotional options. Each row has an icon that Fresco loads from iconPath, a title and a
 * description rendered from HTML. Items arrive only through submitList, and a tap on a row passes
 * nothing out of the adapter.
 */
package com.dalneza.brokstock.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.PromoOptionModel
import com.facebook.drawee.view.SimpleDraweeView

class AccountPromoOptionsAdapter : ListAdapter<PromoOptionModel, AccountPromoOptionsAdapter.Holder>(
  DIFF_CALLBACK
) {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
    val holder = Holder(
      LayoutInflater.from(parent.context).inflate(R.layout.item_promo_option, parent, false)
    )

    // Clicks on promo options have no action
    holder.containerView.setOnClickListener {
    }

    return holder
  }

  override fun onBindViewHolder(holder: Holder, position: Int) {
    val item = getItem(position)
    holder.containerView.findViewById<SimpleDraweeView>(R.id.positionImageView).setImageURI(item.iconPath)
    holder.containerView.findViewById<TextView>(R.id.positionTitleTextView).text = item.title
    // FROM_HTML_MODE_COMPACT separates block elements with single line breaks instead of blank
    // lines.
    holder.containerView.findViewById<TextView>(R.id.positionDescriptionTextView).text =
      HtmlCompat.fromHtml(item.description, HtmlCompat.FROM_HTML_MODE_COMPACT)
  }

  class Holder(val containerView: View) : RecyclerView.ViewHolder(containerView)

  companion object {
    private val DIFF_CALLBACK =
      object : DiffUtil.ItemCallback<PromoOptionModel>() {
        override fun areContentsTheSame(oldItem: PromoOptionModel, newItem: PromoOptionModel): Boolean =
          oldItem == newItem

        // Options are matched by title, so two options with the same title are treated as one item
        // during diffing. An option whose title changes is diffed as a removal plus an insertion.
        override fun areItemsTheSame(oldItem: PromoOptionModel, newItem: PromoOptionModel): Boolean =
          oldItem.title == newItem.title
      }
  }
}
