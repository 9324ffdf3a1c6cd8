/*
 * Click handler for watchlist symbol rows. Branch 0 passes the bound item to onItemClick. Branch 1
 * passes the item to onToggleFavClick, then flips its isFavorite flag in place and asks the
 * adapter to rebind that row; any other branchId throws NullPointerException.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.brokstock.presentation.adapter.WatchlistSymbolAdapter

class WatchlistSymbolClickListener(
    private val branchId: Int,
    private val holder: Any,
    private val adapter: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (branchId) {
            0 -> {
                holder as WatchlistSymbolAdapter.ItemHolder
                adapter as WatchlistSymbolAdapter

                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
                adapter.onItemClick?.invoke(adapter.currentList[holder.bindingAdapterPosition])
            }
            1 -> {
                adapter as WatchlistSymbolAdapter
                val adapterPosition = (holder as WatchlistSymbolAdapter.ItemHolder).absoluteAdapterPosition
                // A row with no adapter position, for example one being removed, is ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) return

                val symbol = adapter.currentList[adapterPosition]

                // The callback receives the symbol before its flag is flipped, so it sees the old
                // isFavorite value; because the list item is mutated rather than replaced,
                // notifyItemChanged is what redraws the row.
                if (symbol != null) {
                    adapter.onToggleFavClick?.invoke(symbol)
                    symbol.isFavorite = !symbol.isFavorite
                    adapter.notifyItemChanged(holder.bindingAdapterPosition)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
