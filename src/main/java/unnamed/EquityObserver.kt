/*
 * Rebuilds a BalanceAdapterModel in the target MediatorLiveData whenever the equity source (id 0)
 * or the free-margin source (id 1) emits. The emitted value fills one field. Margin or equity, the
 * balance-type flag and the account data are read from the owner's live data at that moment, so
 * the model always pairs the newest equity with the newest free margin.
 */
package unnamed

import com.dalneza.brokstock.utility.updateValue
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.model.BalanceAdapterModel
import java.math.BigDecimal

class EquityObserver(
    private val id: Int,
    private val target: MediatorLiveData<Any?>,
    private val source: EquityCapture
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (id) {
            0 -> {
                val equity = value as BigDecimal?
                val account = source.owner._primaryAccount.value
                // With no primary account, nothing is pushed. The target keeps its previous model
                // until an account exists and a later emission arrives.
                if (account != null) {
                    target.updateValue(BalanceAdapterModel(
                            account.id,
                            equity,
                            source.owner._marginFree.value,
                            source.owner._isBalanceTypeEquity.value,
                            account.currency
                        )
                    )
                }
            }
            1 -> {
                val freeMargin = value as BigDecimal?
                val account = source.owner._primaryAccount.value
                if (account != null) {
                    target.updateValue(BalanceAdapterModel(
                            account.id,
                            source.owner._equity.value,
                            freeMargin,
                            source.owner._isBalanceTypeEquity.value,
                            account.currency
                        )
                    )
                }
            }
            else -> throw NullPointerException()
        }
    }
}
