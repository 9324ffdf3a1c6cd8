/*
 * Forwards a click on a portfolio row to the adapter's callback for that row type, passing the
 * item captured when the listener was made.
 */
package unnamed

import android.view.View
import com.dalneza.brokstock.presentation.adapter.PortfolioAdapter
import com.dalneza.brokstock.presentation.model.GiftModel
import com.dalneza.brokstock.presentation.model.OpenedPositionModelNew

/**
 * Routes a click on a gift (id 1) or an opened position (id 0) to the adapter's callback.
 */
class PortfolioItemClickListener(
    @JvmField val id: Int,
    @JvmField val adapter: Any,
    @JvmField val item: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (id == 1) {
            val onItemClick = (adapter as PortfolioAdapter<*>).onGiftItemClick
            // The callback is read when the click arrives, so setting or clearing it later still
            // takes effect; a null callback makes the click a no-op.
            if (onItemClick != null) {
                onItemClick.invoke(item as GiftModel)
            }
        } else if (id == 0) {
            val onItemClick = (adapter as PortfolioAdapter<*>).onPositionItemClick
            if (onItemClick != null) {
                onItemClick.invoke(item as OpenedPositionModelNew)
            }
        } else {
            // Other ids throw NullPointerException; the item cast throws if its type does not fit
            // the id.
            throw NullPointerException()
        }
    }
}
