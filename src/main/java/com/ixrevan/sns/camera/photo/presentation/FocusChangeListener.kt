/*
 * Clears the country field when it gains focus, but only on Android 9 (API 28) and later; older
 * versions keep the text.
 */
package com.ixrevan.sns.camera.photo.presentation

import android.os.Build
import android.view.View

internal class FocusChangeListener(private val activity: SNSDocumentSelectorActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity.snsCountrySelector?.editor?.text = null
        }
    }
}
