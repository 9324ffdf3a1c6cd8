/*
 * Routes a view click to the adapter's profit callback (id 0) or balance callback (id 1). If that
 * callback is unset, the click does nothing.
 */
package unnamed

import android.view.View
import com.dalneza.brokstock.presentation.adapter.AccountViewPagerAdapter

class AccountPageClickListener(
    private val id: Int,
    private val adapter: AccountViewPagerAdapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            0 -> adapter.onProfitClick?.invoke()
            1 -> adapter.onBalanceClick?.invoke()
            else -> throw NullPointerException()
        }
    }
}
