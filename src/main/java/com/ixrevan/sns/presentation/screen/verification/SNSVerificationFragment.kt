/*
 * Runs the verification flow by turning status events from the view model into child-fragment
 * swaps inside sns_container, or into a close request to the host activity for Closed. The view
 * model is built lazily by a factory that receives this fragment, the service locator and the
 * fragment's arguments, so those arguments should be set before viewModel is first read. Both
 * observers are bound to viewLifecycleOwner in onViewCreated, so they detach with the view and are
 * bound again when the view is recreated.
 */
package com.ixrevan.sns.presentation.screen.verification

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.dalneza.bcstrade.R
import com.ixrevan.sns.core.common.SNSAppListener
import com.ixrevan.sns.presentation.screen.base.SNSBaseFragment
import com.ixrevan.sns.presentation.screen.documents.require.SNSRequireDocumentsFragment
import com.ixrevan.sns.presentation.screen.documents.reviewed.SNSReviewedDocumentsFragment
import com.ixrevan.sns.presentation.screen.documents.reviewing.SNSReviewingDocumentsFragment
import com.ixrevan.sns.presentation.screen.documents.submitting.SNSSubmittingDocumentsFragment
import java.util.ArrayList

/**
 * Обертка над [SNSBaseFragment], добавляющая возможность хранить вложенные [Fragment]
 */
internal class SNSVerificationFragment: SNSBaseFragment<SNSVerificationViewModel>() {

    override val viewModel: SNSVerificationViewModel by viewModels { SNSVerificationViewModelFactory(this, serviceLocator, arguments) }

    /**
     * The returned layout must contain a container with id sns_container, because every status
     * screen below is placed there.
     */
    override fun getLayoutId(): Int {
        return R.layout.sns_fragment_verification
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // How progress is shown is left to ShowProgressObserver, which is handed this fragment.
        viewModel._showProgressLiveData.observe(viewLifecycleOwner, ShowProgressObserver(this))

        viewModel.showDocumentsStatusScreen.observe(viewLifecycleOwner, Observer {
            // If the event is null or getContentIfNotHandled yields null, the safe-call chain
            // stops, so no transaction is begun for that emission.
            it?.getContentIfNotHandled()?.let { params ->
                childFragmentManager.beginTransaction().apply {
                    when (params.status) {
                        // Every screen gets the applicant and documents under the same two keys.
                        // The documents are copied into a java.util.ArrayList because
                        // putParcelableArrayList accepts only that type, and a distinct tag per
                        // screen lets each be found by tag.
                        VerificationStatus.Submitting -> {
                            replace(R.id.sns_container, SNSSubmittingDocumentsFragment().apply {
                                arguments = Bundle().apply {
                                    putParcelable("ARGS_APPLICANT", params.applicant)
                                    putParcelableArrayList("ARGS_DOCUMENTS", ArrayList(params.documents))
                                }
                            }, "SubmittingDocumentsFragment")
                        }
                        VerificationStatus.Reviewing -> {
                            replace(R.id.sns_container, SNSReviewingDocumentsFragment().apply {
                                arguments = Bundle().apply {
                                    putParcelable("ARGS_APPLICANT", params.applicant)
                                    putParcelableArrayList("ARGS_DOCUMENTS", ArrayList(params.documents))
                                }
                            }, "ReviewingDocumentsFragment")
                        }
                        VerificationStatus.Reviewed -> {
                            replace(R.id.sns_container, SNSReviewedDocumentsFragment().apply {
                                arguments = Bundle().apply {
                                    putParcelable("ARGS_APPLICANT", params.applicant)
                                    putParcelableArrayList("ARGS_DOCUMENTS", ArrayList(params.documents))
                                }
                            }, "ReviewedDocumentsFragment")
                        }
                        VerificationStatus.Required -> {
                            replace(R.id.sns_container, SNSRequireDocumentsFragment().apply {
                                arguments = Bundle().apply {
                                    putParcelable("ARGS_APPLICANT", params.applicant)
                                    putParcelableArrayList("ARGS_DOCUMENTS", ArrayList(params.documents))
                                }
                            }, "RequireDocumentsFragment")
                        }
                        // Closed adds no fragment, and the close request reaches the host only if
                        // the activity implements SNSAppListener; otherwise nothing happens here.
                        VerificationStatus.Closed -> {
                            (activity as? SNSAppListener)?.onClose()
                        }
                    }
                    // Every replaced status screen goes on the child back stack, so popping it
                    // brings back the previous status screen; the first replaces none, and Back on it ends the SDK.
                    if (childFragmentManager.findFragmentById(R.id.sns_container) != null) addToBackStack(null)
                    // Because commit() schedules the transaction instead of running it at once,
                    // the findFragmentById check above sees the screen shown before this event,
                    // not the one just replaced in.
                    commit()
                }
            }
        })
    }

    /**
     * Кнопку "назад" обрабатываем так:
     * если активити является [SNSAppListener], то закрываем экран
     */
    override fun onBackPressed() {
        (activity as? SNSAppListener)?.onClose()
    }
}
