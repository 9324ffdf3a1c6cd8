/*
 * Shows the outcome of a code check from a RequestCodeResponse passed in the "status" argument.
 * The response's status string is mapped to a Status constant, and that constant's position picks
 * a branch. The branch sets the step state, the icon and a phone- or email-specific title. One
 * branch shows a try-again button wired to the view model. Another moves the hosting
 * SNSAppActivity to the next document after one second.
 */
package com.ixrevan.sns.presentation.screen.authVerification

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.dalneza.bcstrade.R
import com.ixrevan.sns.core.common.setSnsStepState
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCodeResponse
import com.ixrevan.sns.core.data.source.applicant.remote.Status
import com.ixrevan.sns.core.widget.SNSPrimaryButton
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.presentation.screen.SNSAppActivity
import com.ixrevan.sns.presentation.screen.base.SNSBaseFragment
import java.util.Locale
import java.util.concurrent.TimeUnit

internal class SNSCheckStatusFragment : SNSBaseFragment<SNSCheckStatusViewModel>() {

    override val viewModel: SNSCheckStatusViewModel by viewModels()

    /**
     * Looked up again on every access. It is null before the view is created and after it is
     * destroyed.
     */
    val ivResult: ImageView?
        get() = view?.findViewById(R.id.sns_status_icon)

    val tvTryAgain: SNSPrimaryButton?
        get() = view?.findViewById(R.id.sns_primary_button)

    override fun getLayoutId(): Int = R.layout.sns_fragment_check_status

    /**
     * Does nothing if the host is not an SNSAppActivity or the fragment is detached.
     */
    fun goNext() {
        (activity as? SNSAppActivity)?.onMoveToNextDocument()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the fragment has no arguments bundle. A missing "status"
        // returns early, before the button is hidden or wired.
        val status = requireArguments().getParcelable<RequestCodeResponse?>("status") ?: return

        // The button starts hidden, and only the ordinal-3 branch shows it again.
        tvTryAgain?.visibility = View.GONE
        tvTryAgain?.text = getTextResource(R.string.sns_confirmation_result_action_tryAgain)
        tvTryAgain?.setOnClickListener {
            viewModel.onTryAgainClick()
        }

        // The result is chosen by the position of the matched status in the Status enum
        when ((Status.values().find { it.value == status.status?.lowercase(Locale.ROOT) } ?: Status.UNKNOWN).ordinal) {
            // Matching lowercases the status first, so "Foo" matches a constant whose value is
            // "foo". A null or unmatched status becomes Status.UNKNOWN, and its position then
            // decides the branch.
            3 -> {
                ivResult?.setSnsStepState(SNSStepState.REJECTED)
                view.findViewById<TextView?>(R.id.sns_status_comment)?.let {
                    // An identifierType other than "phone" or "email" gives an empty title.
                    val title = when (status.identifierType) {
                        "phone" -> getTextResource(R.string.sns_confirmation_result_phone_failure_title)
                        "email" -> getTextResource(R.string.sns_confirmation_result_email_failure_title)
                        else -> ""
                    }
                    it.text = title
                }
                ivResult?.setImageResource(R.drawable.sns_ic_fatal)
                tvTryAgain?.visibility = View.VISIBLE
            }

            // The try-again button stays hidden in this branch.
            2 -> {
                ivResult?.setSnsStepState(SNSStepState.APPROVED)
                view.findViewById<TextView?>(R.id.sns_status_comment)?.let {
                    val title = when (status.identifierType) {
                        "phone" -> getTextResource(R.string.sns_confirmation_result_phone_success_title)
                        "email" -> getTextResource(R.string.sns_confirmation_result_email_success_title)
                        else -> ""
                    }
                    it.text = title
                }
                ivResult?.setImageResource(R.drawable.sns_ic_success)
                // The delay is 1000 ms. If the fragment has been detached by then, goNext finds no
                // activity and nothing happens.
                view.postDelayed({ goNext() }, TimeUnit.SECONDS.toMillis(1))
            }

            else -> Unit
        }
    }
}
