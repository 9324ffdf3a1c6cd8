/*
 * Recomputes whether the card form's next button is available when the expiry month (branch 0) or
 * expiry year (branch 1) changes. The changed field comes from the observed value, while card
 * number, holder and the other expiry part are read from the view model's current LiveData values,
 * so each call judges all four fields together through isNextButtonAvailable.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class CardExpiryNextButtonObserver(
    private val branchId: Int,
    private val liveData: Any,
    private val context: Any,
) : Observer<Any> {
    override fun onChanged(value: Any?) {
        when (branchId) {
            0 -> {
                liveData as MediatorLiveData<Boolean>
                context as NextButtonAvailableContext

                // The month is nullable, so an unset month is passed on as null and
                // isNextButtonAvailable decides what that means.
                val expMonth = value as Int?

                liveData.value = context.viewModel.isNextButtonAvailable(
                    cardNumber = context.viewModel._cardNumber.value,
                    cardHolder = context.viewModel._cardHolder.value,
                    expMonth = expMonth,
                    expYear = context.viewModel._expYear.value,
                )
            }
            1 -> {
                liveData as MediatorLiveData<Boolean>
                context as NextButtonAvailableContext

                // Same pattern as branch 0, with the roles of month and year swapped.
                val expYear = value as Int?

                liveData.value = context.viewModel.isNextButtonAvailable(
                    cardNumber = context.viewModel._cardNumber.value,
                    cardHolder = context.viewModel._cardHolder.value,
                    expMonth = context.viewModel._expMonth.value,
                    expYear = expYear,
                )
            }
            else -> throw NullPointerException()
        }
    }
}
