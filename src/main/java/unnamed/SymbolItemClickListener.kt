/*
 * Passes the clicked row's list item to the adapter's onItemClick; ids 0 and 1 behave identically.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.brokstock.presentation.adapter.TradingSymbolSelectAdapter

class SymbolItemClickListener(
    private val id: Int,
    private val holder: TradingSymbolSelectAdapter.ItemHolder,
    private val adapter: TradingSymbolSelectAdapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            // While the holder has no adapter position, the click is dropped rather than indexing
            // currentList with NO_POSITION.
            0, 1 -> holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                ?.let { adapter.onItemClick?.invoke(adapter.currentList[it]) }
            else -> throw NullPointerException()
        }
    }
}
