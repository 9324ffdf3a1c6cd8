/*
 * Hosts the verification flow: it builds the service locator and the app view model, then swaps
 * screens in sns_container on the view model's events. Progress shows while loading. Success
 * brings the verification screen and failure the common error screen. A picked document opens its
 * preview, and a finish event closes the activity. It also answers the SNSAppListener callbacks,
 * mostly by finishing or toggling the progress.
 */
package com.ixrevan.sns.presentation.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.dalneza.bcstrade.R
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.common.SNSAppListener
import com.ixrevan.sns.core.data.model.Error
import com.ixrevan.sns.presentation.screen.error.common.SNSCommonErrorFragment
import com.ixrevan.sns.presentation.screen.preview.applicantdata.SNSApplicantDataDocumentFragment
import com.ixrevan.sns.presentation.screen.documents.SNSBaseListDocumentsFragment
import com.ixrevan.sns.presentation.screen.preview.photo.SNSPreviewIdentityDocumentFragment
import com.ixrevan.sns.presentation.screen.preview.selfie.SNSPreviewSelfieFragment
import com.ixrevan.sns.presentation.screen.verification.SNSVerificationFragment
import com.ixrevan.sns.presentation.screen.verification.SNSVerificationViewModelFactory

/**
 * The SDK's host activity: its screens go into sns_container; the progress shows while the
 * applicant loads.
 */
class SNSAppActivity : AppCompatActivity(), SNSAppListener {

    /**
     * The locator is built lazily, on first use, once the activity has an application context.
     * requireNotNull throws with this message if the SDK object is null.
     */
    internal val serviceLocator: ServiceLocator by lazy {
        ServiceLocator(applicationContext, requireNotNull(SNSMobileSDK._sdk) { "The SDK was not launched" })
    }

    internal val viewModel: SNSAppViewModel by viewModels { SNSAppViewModel.Factory(serviceLocator) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate, so the views created there use it. A
        // value of 0 in the extra means no theme was given.
        intent.getIntExtra(EXTRA_THEME, 0).takeIf { it != 0 }?.let { setTheme(it) }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sns_activity_app)
        viewModel.showProgressLiveData.observe(this) { show ->
            findViewById<View>(R.id.sns_progress)?.visibility = if (show) View.VISIBLE else View.GONE
        }
        viewModel.showVerificationLiveData.observe(this) { event ->
            event.getContentIfNotHandled()?.let { reload ->
                supportFragmentManager.beginTransaction()
                    .replace(R.id.sns_container, SNSVerificationFragment().apply {
                        // The flag tells the verification screen whether to load the documents
                        // again. The first show after loading passes false.
                        arguments = Bundle().apply { putBoolean(SNSVerificationViewModelFactory.ARGS_RELOAD, reload) }
                    }, "SNSVerificationFragment")
                    .commit()
            }
        }
        viewModel.showErrorLiveData.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                // The error screen is not added to the back stack, so Back does not bring back the
                // screen it replaced.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.sns_container, SNSCommonErrorFragment(), "SNSCommonErrorFragment")
                    .commit()
            }
        }
        // The applicant's data and a video selfie are given here; the other documents are pictures,
        // taken in the photo preview.
        viewModel.documentLiveData.observe(this) { event ->
            val document = event.getContentIfNotHandled() ?: return@observe
            val screen = when {
                document.type.isApplicantData -> SNSApplicantDataDocumentFragment()
                // Only the exact type value "SELFIE" gets the selfie preview. Every other type
                // that is not applicant data goes to the identity document preview.
                document.type.value == "SELFIE" -> SNSPreviewSelfieFragment().apply {
                    arguments = Bundle().apply { putParcelable(SNSPreviewSelfieFragment.ARGS_DOCUMENT, document) }
                }
                else -> SNSPreviewIdentityDocumentFragment().apply {
                    arguments = Bundle().apply { putParcelable(SNSPreviewIdentityDocumentFragment.ARGS_DOCUMENT, document) }
                }
            }
            // Unlike the other screens, a document screen goes on the back stack, so Back returns
            // to the screen below it. Its tag is the fragment's class name.
            supportFragmentManager.beginTransaction()
                .replace(R.id.sns_container, screen, screen.javaClass.simpleName)
                .addToBackStack(null)
                .commit()
        }
        viewModel.finishLiveData.observe(this) { event -> event.getContentIfNotHandled()?.let { finish() } }
    }

    override fun onClose() = finish()

    override fun onErrorAction(error: Error) = finish()

    /** The applicant went on from the documents list: the first document still to be given opens. */
    override fun onMoveToNextDocument() {
        // The documents list sits in the verification fragment's child container, which uses the
        // same id, sns_container. If either fragment is missing, nothing happens.
        val verification = supportFragmentManager.findFragmentByTag("SNSVerificationFragment") ?: return
        (verification.childFragmentManager.findFragmentById(R.id.sns_container) as? SNSBaseListDocumentsFragment<*>)
            ?.viewModel?.onDocumentRequestStart()
    }

    override fun onProgress(show: Boolean?) {
        // A null show is treated the same as false and hides the progress.
        findViewById<View>(R.id.sns_progress)?.visibility = if (show == true) View.VISIBLE else View.GONE
    }

    /** The SDK has no instructions screen of its own: the step goes on at once. */
    override fun onShowInstructions(documentType: String, scene: String, identityType: String?, onContinue: () -> Unit) = onContinue()

    companion object {
        private const val EXTRA_THEME = "EXTRA_THEME"

        internal fun newIntent(context: Context, theme: Int?): Intent =
            Intent(context, SNSAppActivity::class.java).putExtra(EXTRA_THEME, theme ?: 0)
    }
}
