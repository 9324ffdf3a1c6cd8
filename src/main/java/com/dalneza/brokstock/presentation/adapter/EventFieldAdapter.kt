/*
 * Binds a list of event fields, each a title and a value, through a diffing ListAdapter. Rows are
 * matched across updates by title and redrawn when the models are not equal. The value text comes
 * from the model itself, using the row's context.
 */
package com.dalneza.brokstock.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.EventFieldModel
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_event_field.*

class EventFieldAdapter :
    ListAdapter<EventFieldModel, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<EventFieldModel>() {
        // Two entries with the same title count as the same row, so titles should be unique within
        // a list.
        override fun areItemsTheSame(oldItem: EventFieldModel, newItem: EventFieldModel): Boolean =
            oldItem.title == newItem.title

        override fun areContentsTheSame(
            oldItem: EventFieldModel,
            newItem: EventFieldModel
        ): Boolean =
            oldItem == newItem
    }) {

    private class Holder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = getItem(position)
        // The cast holds because onCreateViewHolder only creates Holder instances.
        holder as Holder
        holder.eventTitleTextView.text = model.title
        val value = model.getStringValue(holder.containerView.context)
        holder.eventValueTextView.text = value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = Holder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_event_field,
                parent,
                false
            )
        )
        // Setting a listener makes the row clickable, so taps on a field are consumed here and do
        // nothing.
        holder.containerView.setOnClickListener {
            // Clicks on a field are not handled
        }
        return holder
    }
}
