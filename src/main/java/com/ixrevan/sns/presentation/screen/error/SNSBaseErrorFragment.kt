/*
 * Base screen for error fragments: a back press closes the flow through the hosting activity's
 * SNSAppListener. Close events posted by the view model are forwarded to that listener as error
 * actions.
 */
package com.ixrevan.sns.presentation.screen.error

import android.os.Bundle
import android.view.View
import com.ixrevan.sns.core.common.SNSAppListener
import com.ixrevan.sns.presentation.screen.base.SNSBaseFragment

abstract class SNSBaseErrorFragment<VM : SNSBaseErrorViewModel> : SNSBaseFragment<VM>() {

    /**
     * Does nothing when the activity does not implement SNSAppListener.
     */
    override fun onBackPressed() {
        (activity as? SNSAppListener)?.onClose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel._closeActionLiveData.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                (activity as? SNSAppListener)?.onErrorAction(it)
            }
        }
    }
}
