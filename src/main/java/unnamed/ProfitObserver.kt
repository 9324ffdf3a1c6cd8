/*
 * Recomputes the profit model for the target when the daily source (id 0) or the total source (id
 * 1) emits. Each time it hands compileProfit the account id, the daily-or-total flag and both
 * figures. The emitted figure comes from the argument and the other from the owner's current
 * value, so either emission produces a model built from both latest figures.
 */
package unnamed

import com.dalneza.brokstock.utility.updateValue
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import java.math.BigDecimal

class ProfitObserver(
    private val id: Int,
    private val target: MediatorLiveData<Any?>,
    private val source: ProfitCapture
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (id) {
            0 -> {
                val daily = value as BigDecimal?
                val account = source.owner._primaryAccount.value
                // Without a primary account, no update happens and the target keeps its earlier
                // value.
                if (account != null) {
                    target.updateValue(source.owner.compileProfit(
                            account.id,
                            source.owner._isProfitTypeDaily.value,
                            daily,
                            source.owner._profitTotal.value
                        )
                    )
                }
            }
            1 -> {
                val total = value as BigDecimal?
                val account = source.owner._primaryAccount.value
                if (account != null) {
                    target.updateValue(source.owner.compileProfit(
                            account.id,
                            source.owner._isProfitTypeDaily.value,
                            source.owner._profitDaily.value,
                            total
                        )
                    )
                }
            }
            else -> throw NullPointerException()
        }
    }
}
