/*
 * Feeds Long values into a MediatorLiveData: id 0 only seeds an empty target, while id 1
 * overwrites it on every emission.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class LongValueObserver(
    private val id: Int,
    private val target: MediatorLiveData<Long?>
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (id) {
            0 -> {
                val startValue = value as Long?
                // Only the first value is taken
                if (target.value == null) {
                    // A null start value leaves the target null, so a later start emission can
                    // still seed it.
                    target.value = startValue
                }
            }
            1 -> {
                val selectedId = value as Long?
                target.value = selectedId
            }
            else -> throw NullPointerException()
        }
    }
}
