/*
 * Click handler for a bank account row: branch 0 hands the row's item to the adapter's hide
 * callback and branch 1 to its edit callback. The item is looked up in currentList at the holder's
 * binding position at click time, and nothing runs if the callback is null.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.brokstock.presentation.adapter.BankAccountsListAdapter

class BankAccountItemClickListener(
    private val branchId: Int,
    private val holder: Any,
    private val adapter: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (branchId) {
            0 -> {
                holder as BankAccountsListAdapter.ItemHolder
                adapter as BankAccountsListAdapter

                // NO_POSITION means the holder has no bound position right now, for example while
                // it is being removed, and indexing currentList with it would fail.
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
                adapter.onHideItemClick?.invoke(adapter.currentList[holder.bindingAdapterPosition])
            }
            1 -> {
                holder as BankAccountsListAdapter.ItemHolder
                adapter as BankAccountsListAdapter

                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
                adapter.onEditItemClick?.invoke(adapter.currentList[holder.bindingAdapterPosition])
            }
            else -> throw NullPointerException()
        }
    }
}
