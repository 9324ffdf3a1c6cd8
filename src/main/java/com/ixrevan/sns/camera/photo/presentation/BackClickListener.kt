/*
 * Forwards a view click to the activity's back-press dispatcher, so it acts like the system back
 * action.
 */
package com.ixrevan.sns.camera.photo.presentation

import android.view.View

internal class BackClickListener(private val activity: SNSDocumentSelectorActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
