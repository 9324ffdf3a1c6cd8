/*
 * Hides the soft keyboard once a country is picked from the dropdown; the chosen item itself is
 * not read here.
 */
package com.ixrevan.sns.camera.photo.presentation

import android.view.View
import android.widget.AdapterView
import com.ixrevan.sns.core.common.hideKeyboard

internal class ItemClickListener(private val activity: SNSDocumentSelectorActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.snsCountrySelector?.editor?.hideKeyboard()
    }
}
