/*
 * Closes the country selector's suggestion dropdown when posted, and does nothing if the editor is
 * absent.
 */
package com.ixrevan.sns.camera.photo.presentation

internal class DismissDropDownRunnable(private val activity: SNSDocumentSelectorActivity) : Runnable {

    override fun run() {
        activity.snsCountrySelector?.editor?.dismissDropDown()
    }
}
