package com.ixrevan.sns.core.presentation.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class SNSBaseRecyclerViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

    /** Shows [item], one of [itemCount] items. */
    open fun bind(item: T, itemCount: Int) {}
}
