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
import com.ixrevan.sns.presentation.screen.verification.SNSVerificationFragment
import timber.log.Timber

/**
 * The SDK's host activity: its screens go into sns_container; the progress shows while the
 * applicant loads.
 */
class SNSAppActivity : AppCompatActivity(), SNSAppListener {

    internal val serviceLocator: ServiceLocator by lazy {
        ServiceLocator(applicationContext, requireNotNull(SNSMobileSDK._sdk) { "The SDK was not launched" })
    }

    internal val viewModel: SNSAppViewModel by viewModels { SNSAppViewModel.Factory(serviceLocator) }

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.getIntExtra(EXTRA_THEME, 0).takeIf { it != 0 }?.let { setTheme(it) }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sns_activity_app)
        viewModel.showProgressLiveData.observe(this) { show ->
            findViewById<View>(R.id.sns_progress)?.visibility = if (show) View.VISIBLE else View.GONE
        }
        viewModel.showVerificationLiveData.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.sns_container, SNSVerificationFragment(), "SNSVerificationFragment")
                    .commit()
            }
        }
        viewModel.showErrorLiveData.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.sns_container, SNSCommonErrorFragment(), "SNSCommonErrorFragment")
                    .commit()
            }
        }
        viewModel.finishLiveData.observe(this) { event -> event.getContentIfNotHandled()?.let { finish() } }
    }

    override fun onClose() = finish()

    override fun onErrorAction(error: Error) = finish()

    /** Taking documents is done by the camera screens, which this build doesn't hold yet. */
    override fun onMoveToNextDocument() {
        Timber.w("no document capture screen in this build")
    }

    override fun onProgress(show: Boolean?) {
        findViewById<View>(R.id.sns_progress)?.visibility = if (show == true) View.VISIBLE else View.GONE
    }

    companion object {
        private const val EXTRA_THEME = "EXTRA_THEME"

        internal fun newIntent(context: Context, theme: Int?): Intent =
            Intent(context, SNSAppActivity::class.java).putExtra(EXTRA_THEME, theme ?: 0)
    }
}
