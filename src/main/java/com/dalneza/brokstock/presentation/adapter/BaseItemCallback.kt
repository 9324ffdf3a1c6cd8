/*
 * A DiffUtil callback that treats items as the same when their toString outputs match, and as
 * unchanged when equals holds.
 */
package com.dalneza.brokstock.presentation.adapter

import android.annotation.SuppressLint

import androidx.recyclerview.widget.DiffUtil

class BaseItemCallback<T: Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem.toString() == newItem.toString()

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}
