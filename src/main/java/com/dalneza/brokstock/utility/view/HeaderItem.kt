/*
 * Binds a Groupie header row: it sets the title string, a background color and optional start, top
 * and bottom margins on the title view, using the caller's layout or item_header.
 */
package com.dalneza.brokstock.utility.view

import android.view.ViewGroup

import com.dalneza.bcstrade.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

import kotlinx.android.synthetic.main.item_header.*

open class HeaderItem(
    val titleStringResId: String,
    val layoutId: Int?,
    val background: Int = 0,
    val marginStart: Int = 0,
    val marginTop: Int = 0,
    val marginBottom: Int = 0,
    val spanSize: Int = 1
) : Item() {

    override fun getLayout(): Int = layoutId ?: R.layout.item_header

    override fun bind(holder: GroupieViewHolder, position: Int) {
        // The default background of 0 is a fully transparent ARGB color.
        holder.itemView.setBackgroundColor(background)
        with(holder.nameTextView) {
            text = titleStringResId
            // Each margin block runs only for a nonzero value and casts the title's layout params
            // to MarginLayoutParams. Later blocks pass back margins set by earlier ones so they
            // are kept, and the end margin is always set to 0.
            if (marginStart != 0) {
                val param = (layoutParams as (ViewGroup.MarginLayoutParams)).apply {
                    // The qualifier is needed because inside apply the bare name resolves to the
                    // layout params' own start margin.
                    setMargins(this@HeaderItem.marginStart, 0, 0, 0)
                }
                holder.nameTextView.layoutParams = param
            }
            if (marginTop != 0) {
                // marginStart here is the current margin of the layout params
                val param = (layoutParams as (ViewGroup.MarginLayoutParams)).apply {
                    setMargins(marginStart, marginTop, 0, 0)
                }
                holder.nameTextView.layoutParams = param
            }
            if (marginBottom != 0) {
                val param = (layoutParams as (ViewGroup.MarginLayoutParams)).apply {
                    // topMargin is the layout params' field, so a top margin set by the previous
                    // block is kept.
                    setMargins(marginStart, topMargin, 0, marginBottom)
                }
                holder.nameTextView.layoutParams = param
            }
        }
    }
}
