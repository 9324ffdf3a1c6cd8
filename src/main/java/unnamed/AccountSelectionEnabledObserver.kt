/*
 * Keeps a MediatorLiveData<Boolean> that is true only when both a checked and a selected account
 * id are set and they differ. Branch 0 observes the selected id and reads the checked id from the
 * view model, and branch 1 does the reverse, so a change on either side applies the same rule.
 */
package unnamed

import com.dalneza.brokstock.utility.updateValue
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class AccountSelectionEnabledObserver(
    private val branchId: Int,
    private val liveData: Any,
    private val context: Any,
) : Observer<Any> {
    override fun onChanged(value: Any?) {
        when (branchId) {
            1 -> {
                liveData as MediatorLiveData<Boolean>
                context as ChooseAccountEnabledContext

                val checkedAccountId = value as Long?
                val selectedAccountId = context.viewModel._selectedAccountId.value

                // Example: checked 5 and selected 5 gives false, checked 5 and selected 7 gives
                // true, and either id null gives false.
                liveData.updateValue(checkedAccountId != null && selectedAccountId != null && checkedAccountId != selectedAccountId,
                )
            }
            0 -> {
                liveData as MediatorLiveData<Boolean>
                context as ChooseAccountEnabledContext

                val selectedAccountId = value as Long?
                val checkedAccountId = context.viewModel._checkedAccountId.value

                liveData.updateValue(selectedAccountId != null && checkedAccountId != null && selectedAccountId != checkedAccountId,
                )
            }
            else -> throw NullPointerException()
        }
    }
}
