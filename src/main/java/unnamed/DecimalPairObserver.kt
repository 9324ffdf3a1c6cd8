/*
 * Writes the latest non-null BigDecimal from one of two sources into a shared pair LiveData:
 * branch 0 fills the first slot and branch 1 the second, resetting the other slot to null each
 * time.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import java.math.BigDecimal

class DecimalPairObserver(
    private val branchId: Int,
    private val liveData: Any,
) : Observer<BigDecimal> {
override fun onChanged(value: BigDecimal?) {
    when (branchId) {
        0 -> {
            liveData as MediatorLiveData<Pair<BigDecimal?, BigDecimal?>>

            // A null emission is ignored and leaves the last pair in place; for example, 1.5 here
            // gives the pair (1.5, null).
            value?.let { liveData.value = value to null }
        }
        1 -> {
            liveData as MediatorLiveData<Pair<BigDecimal?, BigDecimal?>>

            value?.let { liveData.value = null to value }
        }
        else -> throw NullPointerException()
    }
}
}
