/*
 * Forwards a click on whatever view it is attached to into the status fragment's goNext call.
 */
package com.ixrevan.sns.presentation.screen.authVerification

import android.view.View

internal class CheckStatusGoNextClickListener(private val fragment: SNSCheckStatusFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.goNext()
    }
}
