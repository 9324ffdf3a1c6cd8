/*
 * Shows an external deposit payment page in a WebView and reports its outcome back to the payments
 * flow. onCreate copies the payment signature from the navigation arguments into the view model.
 * When paymentPageUrl emits, the WebView is revealed and loads that URL. Each URL the page
 * navigates to is compared with the signature's success and fail prefixes. A match writes the
 * result to the shared view model, sets reachedSignatureUrl, logs an analytics event and navigates
 * up.
 */
package com.dalneza.brokstock.presentation.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.PaymentSignatureEntity
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.base.BaseFragment
import com.dalneza.brokstock.presentation.base.flowViewModels
import com.dalneza.brokstock.presentation.viewmodel.PaymentsSharedViewModel
import com.dalneza.brokstock.presentation.viewmodel.ReplenishmentExternalViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_replenishment_external.*

@AndroidEntryPoint
class ReplenishmentExternalFragment : Hilt_ReplenishmentExternalFragment() {

    // Obtained through flowViewModels with PaymentsSharedViewModel and the nav_graph_payments id;
    // the URL handler below reaches that shared model as sharedDataViewModel.
    override val viewModel: ReplenishmentExternalViewModel by flowViewModels<ReplenishmentExternalViewModel, PaymentsSharedViewModel>(
        R.id.nav_graph_payments
    )
    val args: ReplenishmentExternalFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every creation, so the signature is in place before the WebViewClient reads
        // it.
        viewModel._paymentSignature.value = args.paymentSignature
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fmt_replenishment_external,
            container, false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)
        viewModel.paymentPageUrl.observe(viewLifecycleOwner) {
            // The WebView becomes visible only once a URL has been emitted.
            depositWebView.visibility = View.VISIBLE
            depositWebView.loadUrl(it)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val navController = NavHostFragment.findNavController(this)
        // The only top-level destination is the innermost start destination of the graph
        var startDestination: NavDestination = navController.graph
        // Descends through nested graphs. For example, root graph A starts at graph B, which
        // starts at fragment C, so the loop ends at C. The !! throws if a graph's start id matches
        // none of its nodes.
        while (startDestination is NavGraph) {
            val parent = startDestination
            startDestination = parent.findNode(parent.startDestination)!!
        }
        val topLevelDestinations: HashSet<Int> = HashSet<Int>().apply { add(startDestination.id) }

        val appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
            .setOpenableLayout(null)
            .build()

        // The toolbar shows an up arrow on every destination except the one found above.
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration)

        depositWebView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
        }

        depositWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                val url = request.url.toString()
                val signature: PaymentSignatureEntity? = viewModel._paymentSignature.value
                if (signature != null) {
                    // Matching is by prefix, and the success prefix is checked first. If failUrl
                    // itself begins with successUrl, a fail URL is reported as success.
                    if (url.startsWith(signature.successUrl)) {
                        viewModel.sharedDataViewModel._depositExternalResult.value = true
                        viewModel.reachedSignatureUrl = true
                        viewModel.analyticsManager.logEvent(AnalyticsManager.EventName.PAYMENT_PAGE_DEPOSIT_SUCCESS)
                        viewModel.navigateUp()
                    } else if (url.startsWith(signature.failUrl)) {
                        viewModel.sharedDataViewModel._depositExternalResult.value = false
                        viewModel.reachedSignatureUrl = true
                        viewModel.analyticsManager.logEvent(AnalyticsManager.EventName.PAYMENT_PAGE_DEPOSIT_DECLINE)
                        viewModel.navigateUp()
                    }
                }
                // Returns the superclass result even after a match, so the WebView is not told to
                // skip loading the matched URL.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
