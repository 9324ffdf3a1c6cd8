/*
 * Looks up one of two text views inside a chart tooltip, picked by id.
 */
package unnamed

import android.widget.TextView

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.utility.ixvevio.CustomXySeriesTooltip

internal class ChartTooltipViewFinder(
    private val id: Int,
    private val tooltip: CustomXySeriesTooltip
) : Function0<TextView> {
  /**
   * Id 0 yields the bid value view and 1 the date view; any other id throws NullPointerException.
   */
  override fun invoke() = when(id) {
    0 -> tooltip.findViewById<TextView>(R.id.chart_tooltip_bid_value)
    1 -> tooltip.findViewById<TextView>(R.id.chart_tooltip_date)
    else -> throw NullPointerException()
  }
}
