/*
 * Shows the terms text with an accept button. The text comes from the "ARGS_DATA" string argument
 * and is rendered as markdown. Pressing accept is passed to the view model, and pressing back asks
 * the hosting activity to close.
 */
package com.ixrevan.sns.presentation.dialogs.bottomsheet

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.dalneza.bcstrade.R
import com.ixrevan.sns.core.common.SNSAppListener
import com.ixrevan.sns.core.common.asMarkdown
import com.ixrevan.sns.core.common.getStringResource
import com.ixrevan.sns.presentation.screen.base.SNSBaseFragment

internal class TermsAndConditionsFragment : SNSBaseFragment<TermsAndConditionsFragmentVM>() {

    override val viewModel: TermsAndConditionsFragmentVM by viewModels()

    override fun getLayoutId(): Int = R.layout.sns_fragment_terms_and_conditions

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The label is read through the fragment's context. If there is no context, the text is
        // set to null.
        view.findViewById<Button>(R.id.sns_primary_button)?.apply {
            text = this@TermsAndConditionsFragment.context?.getStringResource(R.string.sns_tos_action_accept)
            setOnClickListener {
                viewModel.onAcceptPressed()
            }
        }
        // If the text view or the "ARGS_DATA" argument is missing, the text view keeps the content
        // from its layout.
        view.findViewById<TextView?>(R.id.sns_text)?.let {
            arguments?.getString("ARGS_DATA")?.let { data ->
                it.text = data.asMarkdown(requireContext())
            }
        }
    }

    /**
     * This does not call super. It acts only when the host activity implements SNSAppListener;
     * otherwise back does nothing here.
     */
    override fun onBackPressed() {
        (activity as? SNSAppListener)?.onClose()
    }

}
