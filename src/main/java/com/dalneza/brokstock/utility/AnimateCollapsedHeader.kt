package com.dalneza.brokstock.utility

import android.view.View
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.base.BaseFragment

/**
 * Fades the fragment's header container (R.id.containerView) out when [hideTopContent] is set and
 * back in otherwise.
 */
fun animateCollapsedHeader(fragment: BaseFragment, hideTopContent: Boolean) {
    val header = fragment.view?.findViewById<View>(R.id.containerView) ?: return
    header.animate().cancel()
    header.animate().alpha(if (hideTopContent) 0f else 1f).start()
}
