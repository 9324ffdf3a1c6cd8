/*
 * Recomputes a MediatorLiveData<Boolean> account-changeable flag whenever an observed Boolean
 * source changes, ANDing that value with a flag read from a view model reached through the
 * context. The branchId given at construction picks which view model flag is read, and any
 * branchId other than 0 or 1 throws NullPointerException.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.viewmodel.PaymentsSharedViewModel
import com.dalneza.brokstock.presentation.viewmodel.ReplenishmentViewModel

class AccountChangeableObserver(
    private val branchId: Int,
    private val liveData: Any,
    private val context: Any,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (branchId) {
            0 -> {
                liveData as MediatorLiveData<Boolean>
                context as IsAccountChangeableContext

                // The cast is to non-null Boolean, so a null emission from the source throws
                // instead of being treated as false.
                val isAccountChangeable = value as Boolean

                // The shared view model is only consulted when the observed flag is set
                liveData.value =
                    isAccountChangeable && ((context.viewModel.sharedDataViewModel as PaymentsSharedViewModel).isAccountChangeable.value ?: false)
            }
            1 -> {
                liveData as MediatorLiveData<Boolean>
                context as IsAccountChangeableContext

                val replenishmentViewModel = context.viewModel as ReplenishmentViewModel

                // An unset view-model flag counts as true here, so the result then follows the
                // observed value alone, whereas in branch 0 an unset shared flag forces false.
                liveData.value =
                    (replenishmentViewModel._isAccountChangeable.value ?: true) && value as Boolean
            }
            else -> throw NullPointerException()
        }
    }
}
