/*
 * Click handler for a news item that ignores the clicked view. Id 0 passes the captured news item
 * to the adapter's news listener, and id 1 passes its symbols to the trading listener.
 */
package unnamed

import android.view.View
import com.dalneza.brokstock.presentation.adapter.NewsAdapter
import com.dalneza.brokstock.presentation.model.NewsModel

class NewsItemClickLambda(
        private val id: Int,
        private val adapter: NewsAdapter,
        private val news: NewsModel
) : (View) -> Unit {

    override fun invoke(@Suppress("UNUSED_PARAMETER") view: View) {
        when (id) {
            // The listener is read at click time, so a later assignment still applies. A null
            // listener makes the click do nothing.
            0 -> adapter.onNewsClickListener?.invoke(news)
            1 -> adapter.onTradingClickListener?.invoke(news.symbols)
            else -> throw NullPointerException()
        }
    }
}
