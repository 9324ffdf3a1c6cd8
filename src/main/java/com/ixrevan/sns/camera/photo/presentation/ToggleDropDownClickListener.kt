/*
 * Clicking the field while its dropdown is closed clears the text; if the popup is open or the
 * editor is missing, nothing changes.
 */
package com.ixrevan.sns.camera.photo.presentation

import android.view.View

internal class ToggleDropDownClickListener(private val activity: SNSDocumentSelectorActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (activity.snsCountrySelector?.editor?.isPopupShowing == false)
            activity.snsCountrySelector?.editor?.text = null
    }
}
