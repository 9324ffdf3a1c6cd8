/*
 * Click handler for portfolio actions: branch 1 invokes the adapter's open-account callback and
 * branch 0 its create-position callback, doing nothing when that callback is null. Any other
 * branchId throws NullPointerException.
 */
package unnamed

import android.view.View
import com.dalneza.brokstock.presentation.adapter.PortfolioAdapter

class PortfolioActionClickListener(
    private val branchId: Int,
    private val adapter: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (branchId) {
            1 -> {
                adapter as PortfolioAdapter<*>

                adapter.onOpenAccountClick?.invoke()
            }
            0 -> {
                adapter as PortfolioAdapter<*>

                adapter.onCreatePositionClick?.invoke()
            }
            else -> throw NullPointerException()
        }
    }
}
