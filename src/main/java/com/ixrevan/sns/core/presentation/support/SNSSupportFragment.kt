/*
 * Shows the support screen. After the base fragment sets up the view, the title and subtitle are
 * filled from string resources. The subtitle goes through asMarkdown with the fragment's context,
 * so its formatting is applied instead of shown as raw text. The ?. calls let a layout without
 * either id skip that text.
 */
package com.ixrevan.sns.core.presentation.support

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.dalneza.bcstrade.R
import com.ixrevan.sns.core.common.asMarkdown
import com.ixrevan.sns.core.presentation.BaseFragment

/**
 * How to reach support, opened from a "support" link of a verification screen.
 */
class SNSSupportFragment : BaseFragment<SNSSupportViewModel>() {

    override val viewModel: SNSSupportViewModel by viewModels { SNSSupportViewModelFactory() }

    override fun getLayoutId(): Int = R.layout.sns_fragment_support

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.sns_title)?.text = getStringResource(R.string.sns_support_title)
        view.findViewById<TextView>(R.id.sns_subtitle)?.text = getStringResource(R.string.sns_support_subtitle).asMarkdown(requireContext())
    }
}
