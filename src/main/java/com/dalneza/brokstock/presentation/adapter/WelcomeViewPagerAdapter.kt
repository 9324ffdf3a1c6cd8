/*
 * Supplies the pages of a welcome pager from a list adapter, each page with an image, a title and
 * up to three description string resources. Every present description is loaded as styled text,
 * its bold spans are recolored with the highlight color, and the text view for any missing
 * description is hidden. Pages are identified by their title resource and compared by full
 * equality.
 */
package com.dalneza.brokstock.presentation.adapter

import com.dalneza.brokstock.utility.highlightBoldSpans
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.WelcomePageModel

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_welcome_page.*

class WelcomeViewPagerAdapter :
    ListAdapter<WelcomePageModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<WelcomePageModel>() {
            override fun areItemsTheSame(oldItem: WelcomePageModel, newItem: WelcomePageModel) =
                oldItem.title == newItem.title

            override fun areContentsTheSame(oldItem: WelcomePageModel, newItem: WelcomePageModel) =
                oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val item = getItem(position)

        holder.mainImageView.setImageResource(item.image)

        holder.titleTextView.setText(item.title)

        // The highlight color is looked up again on every bind from the holder's context.
        val highLightColor = holder.containerView.context.getColor(R.color.text_color_welcome_highlight)
        item.content.getOrNull(0)?.let {
            // The description resource must contain markup, so that getText returns a
            // SpannedString for this cast.
            holder.description1TextView.text = (holder.containerView.context.getText(it) as SpannedString).highlightBoldSpans(highLightColor
            )
        }

        // getOrNull keeps indices beyond the list from throwing. For example, content of size 2
        // shows the first two descriptions and hides the third.
        holder.description1TextView.isVisible = item.content.getOrNull(0) != null

        item.content.getOrNull(1)?.let {
            holder.description2TextView.text = (holder.containerView.context.getText(it) as SpannedString).highlightBoldSpans(highLightColor
            )
        }

        holder.description2TextView.isVisible = item.content.getOrNull(1) != null

        item.content.getOrNull(2)?.let {
            holder.description3TextView.text = (holder.containerView.context.getText(it) as SpannedString).highlightBoldSpans(highLightColor
            )
        }

        holder.description3TextView.isVisible = item.content.getOrNull(2) != null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_welcome_page, parent, false)
        )
    }

    // The view holder exposes its root as containerView, so the synthetic view properties resolve
    // against that root.
    class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer

}
