/*
 * Maps each click id on an expanded account item to one nullable callback. Ids 0 and 2 call the
 * deposit callback and ids 1 and 3 the withdraw callback, both with the item's account. Ids 4 to 7
 * call tooltip callbacks without arguments.
 */
package unnamed

import android.view.View
import com.dalneza.brokstock.utility.view.ExpandedItem

class ExpandedItemClickListener(
    private val id: Int,
    private val item: ExpandedItem
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            0 -> item.onDepositClick?.invoke(item.account)
            1 -> item.onWithdrawClick?.invoke(item.account)
            2 -> item.onDepositClick?.invoke(item.account)
            3 -> item.onWithdrawClick?.invoke(item.account)
            4 -> item.onEquityTooltipClick?.invoke()
            5 -> item.onMarginTooltipClick?.invoke()
            6 -> item.onFreeMarginTooltipClick?.invoke()
            7 -> item.onMarginLevelTooltipClick?.invoke()
            else -> throw NullPointerException()
        }
    }
}
