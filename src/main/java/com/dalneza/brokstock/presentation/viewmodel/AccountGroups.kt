package com.dalneza.brokstock.presentation.viewmodel

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.dalneza.brokstock.presentation.base.BaseCustomerAccountsViewModel
import com.dalneza.brokstock.presentation.model.AccountModel
import com.dalneza.brokstock.utility.view.ExpandableHeaderItem
import com.dalneza.brokstock.utility.view.ExpandedItem
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupieAdapter
import unnamed.MarginTooltipLambda

/**
 * Adds to [groupAdapter] one expandable account card per account, demo accounts first: a header
 * (added to [headerItems] too) that expands into the account's figures and buttons, expanded for
 * the checked account. Selection, settings, deposit, withdraw and tooltip clicks go to [viewModel].
 */
fun updateWithNewGroups(
    groupAdapter: GroupieAdapter,
    context: Context,
    @ColorRes collapsedCornersBackgroundColor: Int,
    accounts: List<AccountModel>,
    headerItems: MutableList<ExpandableHeaderItem>,
    viewModel: BaseCustomerAccountsViewModel,
    isFromProfile: Boolean
) {
    val checkedId = viewModel.checkedAccountId.value
    accounts.sortedByDescending { it.isDemo }.forEach { account ->
        val header = ExpandableHeaderItem(
            context, account, 1, ContextCompat.getColor(context, collapsedCornersBackgroundColor), isFromProfile
        ).apply {
            selectedId = checkedId
            onSelectedRadioButtonClicked = { viewModel.updateCheckedAccountId(account.id) }
            onAccountSettingClick = viewModel::onAccountSettingsClicked
        }
        val expanded = ExpandedItem(account, isFromProfile).apply {
            onDepositClick = viewModel::onDepositClicked
            onWithdrawClick = viewModel::onWithdrawClicked
            onEquityTooltipClick = MarginTooltipLambda(0, viewModel)
            onMarginTooltipClick = MarginTooltipLambda(1, viewModel)
            onFreeMarginTooltipClick = MarginTooltipLambda(2, viewModel)
            onMarginLevelTooltipClick = MarginTooltipLambda(3, viewModel)
        }
        headerItems.add(header)
        groupAdapter.add(ExpandableGroup(header, checkedId == account.id).apply { add(expanded) })
    }
}
