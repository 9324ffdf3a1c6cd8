/*
 * Recomputes whether the card form's next button is available when the card number (branch 0) or
 * card holder (branch 1) text changes. The new text comes from the observed value and the
 * remaining three fields from the view model's current LiveData values, so every change is judged
 * against the whole form by isNextButtonAvailable.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class CardTextNextButtonObserver(
    private val branchId: Int,
    private val liveData: Any,
    private val context: Any,
) : Observer<Any> {
    override fun onChanged(value: Any?) {
        when (branchId) {
            1 -> {
                liveData as MediatorLiveData<Boolean>
                context as NextButtonAvailableContext

                // The holder arrives as String?, so an unset holder passes null on to the
                // availability check.
                val cardHolder = value as String?
                liveData.value = context.viewModel.isNextButtonAvailable(
                    cardNumber = context.viewModel._cardNumber.value,
                    cardHolder = cardHolder,
                    expMonth = context.viewModel._expMonth.value,
                    expYear = context.viewModel._expYear.value,
                )
            }
            0 -> {
                liveData as MediatorLiveData<Boolean>
                context as NextButtonAvailableContext

                // Same pattern as the holder branch, with the number taken from the observed value
                // instead.
                val cardNumber = value as String?
                liveData.value = context.viewModel.isNextButtonAvailable(
                    cardNumber = cardNumber,
                    cardHolder = context.viewModel._cardHolder.value,
                    expMonth = context.viewModel._expMonth.value,
                    expYear = context.viewModel._expYear.value,
                )
            }
            else -> throw NullPointerException()
        }
    }
}
