/*
 * Keeps one combined stop-loss and take-profit object in the target in step with four separate
 * sources; the id selects which slot the emitted value fills. Every emission builds a fresh
 * UiSlTpData and assigns it directly, so the target changes each time any one of the four sources
 * changes.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.viewmodel.BuySellViewModel
import java.math.BigDecimal

class SlTpDataObserver(
    private val id: Int,
    private val target: MediatorLiveData<BuySellViewModel.UiSlTpData>,
    private val source: SlTpCapture
) : Observer<Any?> {
    /**
     * Every branch reads the other three fields from the owner's shared view model at the
     * moment of the change.
     */
    override fun onChanged(value: Any?) {
        // No null check guards any branch: a null emission is stored as a null slot in the
        // combined object, not skipped.
        when (id) {
            0 -> {
                // The constructor order is stop-loss value, stop-loss percent, take-profit value,
                // take-profit percent. Id 0 fills the first slot and ids 1 to 3 fill the following
                // slots in turn, so swapping arguments would mix up the fields.
                val stopLossValue = value as BigDecimal?
                target.value = BuySellViewModel.UiSlTpData(
                    stopLossValue,
                    source.owner.sharedDataViewModel.stopLossPercent.value,
                    source.owner.sharedDataViewModel.takeProfitValue.value,
                    source.owner.sharedDataViewModel.takeProfitPercent.value
                )
            }
            1 -> {
                val stopLossPercent = value as BigDecimal?
                target.value = BuySellViewModel.UiSlTpData(
                    source.owner.sharedDataViewModel.stopLossValue.value,
                    stopLossPercent,
                    source.owner.sharedDataViewModel.takeProfitValue.value,
                    source.owner.sharedDataViewModel.takeProfitPercent.value
                )
            }
            2 -> {
                val takeProfitValue = value as BigDecimal?
                target.value = BuySellViewModel.UiSlTpData(
                    source.owner.sharedDataViewModel.stopLossValue.value,
                    source.owner.sharedDataViewModel.stopLossPercent.value,
                    takeProfitValue,
                    source.owner.sharedDataViewModel.takeProfitPercent.value
                )
            }
            3 -> {
                val takeProfitPercent = value as BigDecimal?
                target.value = BuySellViewModel.UiSlTpData(
                    source.owner.sharedDataViewModel.stopLossValue.value,
                    source.owner.sharedDataViewModel.stopLossPercent.value,
                    source.owner.sharedDataViewModel.takeProfitValue.value,
                    takeProfitPercent
                )
            }
            else -> throw NullPointerException()
        }
    }
}
