/*
 * Renders the collapsed header row for one trading account in a Groupie expandable list and
 * decides when its group opens. The owning ExpandableGroup passes itself in through
 * setExpandableGroup, and every member that reads expandableGroup depends on that having happened
 * first. bind keeps the latest view holder so that clicks and updateAccountInfo can restyle or
 * refresh views without a rebind. Selection comes from a row click or from outside through
 * setSelectedId. While the group is open, updateAccountInfo pushes live equity into this header
 * and into each ExpandedItem child.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.AccountInfoEntity
import com.dalneza.brokstock.presentation.model.AccountModel
import com.dalneza.brokstock.utility.formatAmount
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import kotlinx.android.synthetic.main.item_account_collapsed.*

class ExpandableHeaderItem(
    private val context: Context,
    val account: AccountModel,
    spanSize: Int,
    private val collapsedCornersBackgroundColor: Int,
    private val isFromProfile: Boolean
) : HeaderItem(
    "",
    layoutId = R.layout.item_account_collapsed,
    spanSize = spanSize
), ExpandableItem {

    // Set by Groupie through setExpandableGroup; reading it before that throws
    // UninitializedPropertyAccessException.
    private lateinit var expandableGroup: ExpandableGroup
    // Top padding in pixels, reapplied on every bind.
    private val defaultMargin = context.resources.getDimensionPixelOffset(R.dimen.account_header_margin_vertical)
    var onSelectedRadioButtonClicked: ((Long) -> Unit)? = null
    var onAccountSettingClick: ((AccountModel) -> Unit)? = null
    // Id of the account currently selected in the list; compared with account.id to set the radio
    // state and to decide expansion.
    var selectedId: Long? = null
    var localViewHolder: GroupieViewHolder? = null

    // Open headers use the expanded-info color for the bottom strip, picked by isFromProfile;
    // closed headers use the color supplied by the caller.
    private fun setBottomCornersBackgroundColor(viewHolder: GroupieViewHolder) {
        val backgroundColor =
            if (isFromProfile) ContextCompat.getColor(context, R.color.profile_account_info_expanded_bg)
            else ContextCompat.getColor(context, R.color.account_info_expanded_bg)

        viewHolder.bottomView.setBackgroundColor(
            if (expandableGroup.isExpanded) backgroundColor
            else collapsedCornersBackgroundColor
        )
    }

    // The parameter is the group itself, not a listener; it is stored for later toggling and child
    // lookup.
    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        this.expandableGroup = onToggleListener
    }

    // The toggle must come before the recolor because the color is read from isExpanded; before
    // the first bind there is no holder, so only the toggle happens.
    val onItemClickListener: (View) -> Unit = { view ->
        expandableGroup.onToggleExpanded()
        localViewHolder?.let {
            setBottomCornersBackgroundColor(it)
        }
    }

    // Only a change in whether this account is the selected one touches the group. Example with
    // account.id 5: 3 to 5 expands, 5 to 7 collapses, and 3 to 7 or 5 to 5 returns early.
    fun setSelectedId(selectedId: Long) {
        val selected = this.selectedId == account.id
        this.selectedId = selectedId
        val expand = this.selectedId == account.id
        if (selected == expand) return

        // notifyChanged lets the adapter add or remove the child rows after isExpanded changes.
        expandableGroup.isExpanded = expand
        expandableGroup.notifyChanged()
    }

    // A collapsed header ignores updates, so its child rows are not refreshed.
    fun updateAccountInfo(accountInfo: AccountInfoEntity) {
        if (!expandableGroup.isExpanded) {
            return
        }
        localViewHolder?.let { holder ->
            holder.balanceTextView?.let {
                it.text = accountInfo.equity.formatAmount(account.currency)
            }
        }

        // The group's items include the header itself; the type check skips it and passes
        // currency, equity and free margin to each ExpandedItem that has a bound holder.
        for (i in 0 until expandableGroup.itemCount) {
            val item = expandableGroup.getItem(i)
            if (item is ExpandedItem) {
                val vh = item.localViewHolder
                if (vh != null) {
                    vh.bind(item.account.currency, accountInfo.equity, accountInfo.marginFree)
                }
            }
        }
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        localViewHolder = viewHolder

        val collapsedItemView = viewHolder.accountCollapsedHeaderView

        if (isFromProfile) {
            collapsedItemView.background =
                ContextCompat.getDrawable(viewHolder.containerView.context, R.drawable.bg_profile_account_select_item)
        } else {
            collapsedItemView.background =
                ContextCompat.getDrawable(viewHolder.containerView.context, R.drawable.bg_account_select_item)
        }

        setBottomCornersBackgroundColor(viewHolder)

        // Padding is set on every bind so a recycled view does not keep padding from an earlier
        // row.
        viewHolder.itemView.setPadding(0, defaultMargin, 0, 0)

        // Update selection, name and account type
        viewHolder.selectedRadioButton.isChecked = selectedId == account.id
        viewHolder.nameTextView.text =
            viewHolder.nameTextView.resources.getString(
                R.string.fmt_account_select_account_name_type,
                account.name,
                account.type
            )
        // Update values
        viewHolder.balanceTextView.text =
            account.balance.formatAmount(account.currency)

        viewHolder.accountSettingsImageView.visibility =
            if (account.isDemo) View.GONE
            else View.VISIBLE

        viewHolder.selectedRadioButton.setOnClickListener { onSelectedRadioButtonClicked?.invoke(account.id) }
        viewHolder.accountSettingsImageView.setOnClickListener { onAccountSettingClick?.invoke(account) }

        // Tapping the row of the account that is already selected does nothing. Otherwise the tap
        // reports the selection and toggles the group, while a radio tap only reports it.
        viewHolder.itemView.setOnClickListener {
            if (selectedId != account.id) {
                onSelectedRadioButtonClicked?.invoke(account.id)
                onItemClickListener.invoke(viewHolder.itemView)
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_account_collapsed
    }
}
