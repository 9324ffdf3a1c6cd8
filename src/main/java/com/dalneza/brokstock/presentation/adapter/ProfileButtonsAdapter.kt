/*
 * Shows profile buttons from a list of ProfileItemModel, each drawn as a text view with a start
 * icon. A click on a row's accountsView passes that item's callParam to onItemClick, which is set
 * from outside.
 */
package com.dalneza.brokstock.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.ProfileItemModel
import com.dalneza.brokstock.presentation.viewmodel.ProfileViewModel
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_profile_button.*
import kotlinx.android.synthetic.main.item_profile_button.view.*

class ProfileButtonsAdapter : ListAdapter<ProfileItemModel, ProfileButtonsAdapter.ItemHolder>(DIFF_CALLBACK) {

    var onItemClick: ((ProfileViewModel.ProfileCall) -> Unit)? = null

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        with(getItem(position)) {
            // icon is a drawable resource id placed at the start edge, the left in left-to-right
            // layouts; 0 for the other three edges means no drawable there.
            holder.accountsTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
            holder.accountsTextView.setText(value)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_profile_button, parent, false)).apply {
            containerView.accountsView.setOnClickListener {
                // The position is read at click time and NO_POSITION is skipped; the callback
                // receives only the item's callParam.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemClick?.invoke(getItem(it).callParam) }
            }
        }

    class ItemHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProfileItemModel>() {
            override fun areItemsTheSame(
                oldItem: ProfileItemModel,
                newItem: ProfileItemModel
            ) = oldItem == newItem

            // Reached only for items already equal as a whole, so comparing value alone never
            // finds a difference here.
            override fun areContentsTheSame(
                oldItem: ProfileItemModel,
                newItem: ProfileItemModel
            ) = oldItem.value == newItem.value
        }
    }
}
