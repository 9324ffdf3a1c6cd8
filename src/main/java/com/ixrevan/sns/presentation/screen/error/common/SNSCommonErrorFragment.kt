/*
 * Shows a generic fatal-error screen with a failure icon in rejected state, markdown title and
 * subtitle, and a go-back button. Cancelling reports an abnormal termination that carries the
 * exception from the error passed in the fragment arguments. Link taps in the subtitle go to the
 * view model. The button reuses the inherited back handling, so it closes through the activity
 * listener.
 */
package com.ixrevan.sns.presentation.screen.error.common

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.dalneza.bcstrade.R
import com.ixrevan.sns.core.`R$style`.setSnsStepState
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.common.asMarkdown
import com.ixrevan.sns.core.common.handleUrlClicks
import com.ixrevan.sns.core.data.model.Error as SNSError
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.widget.SNSImageView
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.presentation.screen.error.SNSBaseErrorFragment

class SNSCommonErrorFragment : SNSBaseErrorFragment<SNSCommonErrorViewModel>() {

    override fun getLayoutId(): Int = R.layout.sns_fragment_common_error

    /**
     * Built by the factory with this fragment as saved-state owner and its arguments as defaults.
     */
    override val viewModel: SNSCommonErrorViewModel by viewModels { SNSCommonErrorViewModelFactory(this, serviceLocator, arguments) }

    override fun onCancelResult(): SNSCompletionResult {
        // If arguments are missing or "arg_error" is not a Common error, the result carries a null
        // exception.
        return SNSCompletionResult.AbnormalTermination(
                (arguments?.getSerializable("arg_error") as? SNSError.Common)?.exception
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each lookup is null-safe, so a layout without this view skips the step.
        view.findViewById<SNSImageView?>(R.id.sns_error_icon)?.let { setSnsStepState(it, SNSStepState.REJECTED) }

        // The drawable comes from the SDK icon handler; with no handler set, null is passed and
        // the image is cleared.
        view.findViewById<SNSImageView?>(R.id.sns_error_icon)?.setImageDrawable(
                SNSMobileSDK.iconHandler?.onResolveIcon(requireContext(), "pictureFailure")
        )

        view.findViewById<TextView?>(R.id.sns_error_title)?.text =
                getStringResource(R.string.sns_oops_fatal_title).asMarkdown(requireContext())

        view.findViewById<TextView?>(R.id.sns_error_subtitle)?.text =
                getStringResource(R.string.sns_oops_fatal_html).asMarkdown(requireContext())


        view.findViewById<TextView?>(R.id.sns_error_subtitle)?.apply {
            handleUrlClicks { viewModel.onLinkClicked(it) }
        }

        view.findViewById<Button?>(R.id.sns_primary_button)?.apply {
            text = getTextResource(R.string.sns_oops_action_goBack)
        }

        // Same path as the system back button, which asks the activity listener to close.
        view.findViewById<Button?>(R.id.sns_primary_button)?.setOnClickListener { onBackPressed() }
    }
}
