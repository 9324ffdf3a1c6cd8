/*
 * Click handler for an upload preview item: branch 0 hands the item to the adapter's item-click
 * callback and branch 1 to its delete callback. The item is looked up in currentList at the
 * holder's binding position at click time, and nothing runs if the callback is null.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.brokstock.presentation.adapter.UploadPreviewAdapter

class UploadPreviewClickListener(
    private val branchId: Int,
    private val holder: Any,
    private val adapter: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (branchId) {
            0 -> {
                holder as UploadPreviewAdapter.ItemHolder
                adapter as UploadPreviewAdapter

                // NO_POSITION means the holder is currently unbound, for example during removal,
                // and using it as an index would fail.
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
                adapter.onItemClick?.invoke(adapter.currentList[holder.bindingAdapterPosition])
            }
            1 -> {
                holder as UploadPreviewAdapter.ItemHolder
                adapter as UploadPreviewAdapter

                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
                adapter.onDeleteItemClick?.invoke(adapter.currentList[holder.bindingAdapterPosition])
            }
            else -> throw NullPointerException()
        }
    }
}
