/*
 * Lists base URL strings, marks the one equal to baseUrl with a check icon, and reports each row
 * tap with its position and string. The tap listener is set once per holder and resolves the item
 * only when tapped.
 */
package com.dalneza.brokstock.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dalneza.bcstrade.R

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_base_url.*

class BaseUrlListAdapter : ListAdapter<String, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    // Compared against each item during bind; setting it does not rebind rows already shown, so
    // those change only when they are next bound.
    var baseUrl: String? = null
    var onItemClick: ((Int, String) -> Unit)? = null

    companion object {
        @JvmField
        val DIFF_CALLBACK: DiffUtil.ItemCallback<String> = object  : DiffUtil.ItemCallback<String>() {
            override fun areContentsTheSame(oldItem: String, newItem: String)
                    = oldItem == newItem

            override fun areItemsTheSame(oldItem: String, newItem: String)
                    = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_base_url, parent, false))

        holder.containerView.setOnClickListener {
            // Taps on a row that is being removed report NO_POSITION and are skipped.
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemClick?.invoke(it, getItem(it)) }
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemHolder

        val baseUrl = getItem(position)
        val isSelected = baseUrl == this.baseUrl

        holder.nameTextView.text = baseUrl
        holder.selectedImageView.visibility = if (isSelected) View.VISIBLE else View.GONE
    }

    class ItemHolder(override val containerView: View)
        : RecyclerView.ViewHolder(containerView), LayoutContainer
}
