/*
 * Handles the PIN screen's extra buttons: id 1 starts fingerprint authentication through the view
 * model, and id 0 deletes the last entered key; the fragment must be an AuthPinFragment.
 */
package unnamed

import android.view.HapticFeedbackConstants
import android.view.View
import com.dalneza.brokstock.presentation.fragment.AuthPinFragment

/**
 * Removes the last entered PIN key (id 0) or opens the fingerprint dialog (id 1).
 */
class AuthPinClickListener(
    @JvmField val id: Int,
    @JvmField val fragment: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (id == 1) {
            val viewModel = (fragment as AuthPinFragment).viewModel
            viewModel.bioAuth.authFingerprintDialog()
        } else if (id == 0) {
            v!!.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            val viewModel = (fragment as AuthPinFragment).viewModel
            var entered = viewModel._pinKeysEntered.value
            // Null counts as empty, so backspace on an empty PIN does nothing; otherwise one
            // character goes, e.g. "123" becomes "12".
            if (entered == null) entered = ""
            if (entered.length > 0) {
                viewModel._pinKeysEntered.setValue(entered.dropLast(1))
            }
        } else {
            throw NullPointerException()
        }
    }
}
