/*
 * Keeps a MediatorLiveData of compiled filter UI state in step with three filter id lists. Each
 * branch puts the emitted list into its own slot and reads the period and the two other lists from
 * the outer view model through the capture. It then calls compileFilterUiState with them in the
 * fixed order period, influence, currency, country. While eventFilters has no value, a change
 * produces no state at all.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.viewmodel.TabSymbolEventsSharedViewModel

/**
 * Recompiles the filter UI state when the influence (id 0), currency (id 1)
 * or country (id 2) ids change, once the event filters are loaded.
 */
class FilterUiStateObserver<T>(
    @JvmField val id: Int,
    @JvmField val mediator: Any,
    @JvmField val capture: Any
) : Observer<T> {

    override fun onChanged(value: T) {
        if (id == 1) {
            // The emitted list fills the currency slot; the influence and country lists are passed
            // as their current, possibly null, values.
            val ids = value as List<String>
            val entity = (capture as FilterUiStateCapture).outer.eventFilters.value
            if (entity != null) {
                (mediator as MediatorLiveData<Any?>).setValue(
                    capture.outer.compileFilterUiState(
                        entity,
                        capture.outer._filterPeriodId.value,
                        capture.outer._filterInfluenceIds.value,
                        ids,
                        capture.outer._filterCountryIds.value
                    )
                )
            }
        } else if (id == 2) {
            // The emitted list fills the country slot; the influence and currency lists are read
            // as they stand.
            val ids = value as List<String>
            val entity = (capture as FilterUiStateCapture).outer.eventFilters.value
            if (entity != null) {
                (mediator as MediatorLiveData<Any?>).setValue(
                    capture.outer.compileFilterUiState(
                        entity,
                        capture.outer._filterPeriodId.value,
                        capture.outer._filterInfluenceIds.value,
                        capture.outer._filterCurrencyIds.value,
                        ids
                    )
                )
            }
        } else if (id == 0) {
            // The emitted list fills the influence slot; the currency and country lists are read
            // as they stand.
            val ids = value as List<String>
            val entity = (capture as FilterUiStateCapture).outer.eventFilters.value
            if (entity != null) {
                (mediator as MediatorLiveData<Any?>).setValue(
                    capture.outer.compileFilterUiState(
                        entity,
                        capture.outer._filterPeriodId.value,
                        ids,
                        capture.outer._filterCurrencyIds.value,
                        capture.outer._filterCountryIds.value
                    )
                )
            }
        } else {
            // Any id other than 0, 1 or 2 throws NullPointerException.
            throw NullPointerException()
        }
    }
}
