/*
 * Click handler tied to a price and a callback that exposes the fragment. Branch 0 writes the
 * price, formatted through a string resource, into the fragment's price edit text. Branch 1 starts
 * a coroutine on the view model scope with the IO dispatcher that calls deleteAlertClicked with
 * the price as text.
 */
package unnamed

import android.view.View
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.fragment.SymbolReachPriceViewCreatedCallback
import com.google.android.material.textfield.TextInputEditText
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReachPriceClickListener(
    private val branchId: Int,
    private val price: Any,
    private val callback: Any,
    private val extra: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (branchId) {
            0 -> {
                price as BigDecimal
                callback as SymbolReachPriceViewCreatedCallback
                val fragment = callback.fragment

                // requireView throws IllegalStateException if the fragment has no view at click
                // time, for example after its view has been destroyed.
                fragment.requireView().findViewById<TextInputEditText>(R.id.priceEditText)
                    .setText(fragment.getString(R.string.symbol_reach_price_price, price))
            }
            1 -> {
                price as BigDecimal
                callback as SymbolReachPriceViewCreatedCallback
                val fragment = callback.fragment
                val viewModel = fragment.viewModel
                // The price is turned into a String with BigDecimal.toString before launch, so the
                // coroutine captures that text.
                val price = price.toString()

                // The work runs off the main thread and is cancelled along with viewModelScope
                // when the view model is cleared.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.deleteAlertClicked(price)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
