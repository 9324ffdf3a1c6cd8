/*
 * Wraps a lambda in an OnBackPressedCallback and registers it on the dispatcher; the lambda runs
 * with the callback as receiver, so it can disable or remove itself.
 */
package app.calibration

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner

fun OnBackPressedDispatcher.addCallback(
    owner: LifecycleOwner? = null,
    enabled: Boolean = true,
    onBackPressed: OnBackPressedCallback.() -> Unit
): OnBackPressedCallback {

    val callback = object : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    // With an owner the callback follows that lifecycle; otherwise it stays registered until
    // removed.
    if (owner != null)
        this.addCallback(owner, callback)
    else
        this.addCallback(callback)

    return callback

}
