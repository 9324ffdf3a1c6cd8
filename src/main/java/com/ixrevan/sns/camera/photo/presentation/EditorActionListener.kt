/*
 * Closes the country dropdown when the keyboard's Done action fires and consumes only that action;
 * returning false leaves every other action to default handling.
 */
package com.ixrevan.sns.camera.photo.presentation

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

internal class EditorActionListener(private val activity: SNSDocumentSelectorActivity) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.snsCountrySelector?.editor?.dismissDropDown()
            return true
        }
        return false
    }
}
