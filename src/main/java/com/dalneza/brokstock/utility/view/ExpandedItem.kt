/*
 * Binds the detail row shown under an open account header: equity and margin values, deposit and
 * withdraw buttons, and four tooltip icons. One boolean chooses between two complete button sets
 * and two background and icon styles, so each bind shows one set and hides the other. The holder
 * is stored so ExpandableHeaderItem.updateAccountInfo can later rebind the numbers in place. Each
 * click listener only forwards to a nullable callback that the owner assigns.
 */
package com.dalneza.brokstock.utility.view

import android.view.View
import androidx.core.content.ContextCompat
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.AccountModel
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_account_expanded.*

class ExpandedItem(
    val account: AccountModel,
    private val isFromProfile: Boolean
) : Item() {

    // Callbacks are read at click time, so they can be assigned after bind; when a callback is
    // null, the tap does nothing.
    var onMarginTooltipClick: (() -> Unit)? = null
    var onEquityTooltipClick: (() -> Unit)? = null
    var onDepositClick: ((AccountModel) -> Unit)? = null
    var onWithdrawClick: ((AccountModel) -> Unit)? = null
    var onFreeMarginTooltipClick: (() -> Unit)? = null
    var onMarginLevelTooltipClick: (() -> Unit)? = null
    // Latest holder this item was bound to; null until the first bind.
    var localViewHolder: GroupieViewHolder? = null

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        localViewHolder = viewHolder
        // Fills the values from the account model; the header later calls the same extension with
        // live equity and free margin.
        viewHolder.bind(account.currency, account.equity, account.marginFree)

        // Each branch sets all four button visibilities because a recycled holder may still carry
        // the other branch's state.
        if (isFromProfile) {
            viewHolder.viewDepositButton.visibility = View.GONE
            viewHolder.viewWithdrawButton.visibility = View.GONE

            viewHolder.profileViewDepositButton.visibility = View.VISIBLE
            // Demo accounts get no withdraw button.
            viewHolder.profileViewWithdrawButton.visibility =
                if (account.isDemo) View.GONE
                else View.VISIBLE

            // When withdraw is hidden, deposit stands alone and gets bg_bottom_radiuses instead of
            // bg_bottom_left_radius.
            viewHolder.profileViewDepositButton.setBackgroundResource(
                if (!account.isDemo)
                    R.drawable.bg_bottom_left_radius
                else
                    R.drawable.bg_bottom_radiuses
            )
        } else {
            viewHolder.viewDepositButton.visibility = View.VISIBLE
            viewHolder.viewWithdrawButton.visibility =
                if (account.isDemo) View.GONE
                else View.VISIBLE

            viewHolder.profileViewDepositButton.visibility = View.GONE
            viewHolder.profileViewWithdrawButton.visibility = View.GONE

            // Same rule as the profile branch, with the condition written the other way round.
            viewHolder.viewDepositButton.setBackgroundResource(
                if (account.isDemo)
                    R.drawable.bg_bottom_radiuses
                else
                    R.drawable.bg_bottom_left_radius
            )
        }

        viewHolder.itemView.background =
            if (isFromProfile) ContextCompat.getDrawable(
                viewHolder.itemView.context,
                R.drawable.bg_profile_account_expanded_item
            )
            else ContextCompat.getDrawable(viewHolder.itemView.context, R.drawable.bg_account_expanded_item)

        // One icon choice serves all four tooltip images below.
        val iconSrc =
            if (isFromProfile) R.drawable.ic_tooltip
            else R.drawable.ic_tooltip_account_dialog

        val context = viewHolder.itemView.context

        viewHolder.equityTooltipImageView.setImageDrawable(ContextCompat.getDrawable(context, iconSrc))
        viewHolder.marginTooltipImageView.setImageDrawable(ContextCompat.getDrawable(context, iconSrc))
        viewHolder.freeMarginTooltipImageView.setImageDrawable(ContextCompat.getDrawable(context, iconSrc))
        viewHolder.marginLevelTooltipImageView.setImageDrawable(ContextCompat.getDrawable(context, iconSrc))

        // Each pair of deposit and withdraw buttons shares one callback, so the owner does not
        // need to know which set is showing.
        viewHolder.viewDepositButton.setOnClickListener { onDepositClick?.invoke(account) }
        viewHolder.viewWithdrawButton.setOnClickListener { onWithdrawClick?.invoke(account) }
        viewHolder.profileViewDepositButton.setOnClickListener { onDepositClick?.invoke(account) }
        viewHolder.profileViewWithdrawButton.setOnClickListener { onWithdrawClick?.invoke(account) }

        viewHolder.equityTooltipImageView.setOnClickListener { onEquityTooltipClick?.invoke() }
        viewHolder.marginTooltipImageView.setOnClickListener { onMarginTooltipClick?.invoke() }
        viewHolder.freeMarginTooltipImageView.setOnClickListener { onFreeMarginTooltipClick?.invoke() }
        viewHolder.marginLevelTooltipImageView.setOnClickListener { onMarginLevelTooltipClick?.invoke() }
    }

    override fun getLayout(): Int {
        return R.layout.item_account_expanded
    }
}
