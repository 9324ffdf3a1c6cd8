/*
 * Relays Unit emissions from a source into a MediatorLiveData; ids 0 and 1 do the same thing.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Forwards each received [Unit] to the mediator.
 */
class UnitForwardObserver<T>(
    @JvmField val id: Int,
    @JvmField val mediator: Any
) : Observer<T> {

    override fun onChanged(value: T) {
        // The Unit cast throws ClassCastException if the source emits any other value.
        if (id == 1) {
            (mediator as MediatorLiveData<Unit>).setValue(value as Unit)
        } else if (id == 0) {
            (mediator as MediatorLiveData<Unit>).setValue(value as Unit)
        } else {
            // Any other id throws NullPointerException.
            throw NullPointerException()
        }
    }
}
