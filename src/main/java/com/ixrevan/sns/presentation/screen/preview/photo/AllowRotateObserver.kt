package com.ixrevan.sns.presentation.screen.preview.photo

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer

/** The rotate buttons show only while the picture may be turned. */
class AllowRotateObserver(private val rotateCW: View?, private val rotateCCW: View?) : Observer<Boolean> {
    override fun onChanged(allow: Boolean?) {
        rotateCW?.isVisible = allow == true
        rotateCCW?.isVisible = allow == true
    }
}
