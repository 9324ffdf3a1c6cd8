/*
 * Shows a banner's target page in a WebView and turns taps on specific links into in-app
 * navigation. onCreate seeds the view model's _banner LiveData with the navigation argument's
 * model, and onActivityCreated observes it. For each banner value the observer loads the target's
 * originURL and installs a WebViewClient that checks every requested URL against the target's
 * redirect list. Only onCreateView and onViewCreated touch the layout and toolbar, so view setup
 * stays separate from the banner logic.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.base.BaseFragment
import com.dalneza.brokstock.utility.setupToolbar
import com.dalneza.brokstock.presentation.viewmodel.BannerPreviewViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.fmt_banner_preview.*

@AndroidEntryPoint
class BannerPreviewFragment : Hilt_BannerPreviewFragment() {
    override val viewModel: BannerPreviewViewModel by viewModels()
    private val args by navArgs<BannerPreviewFragmentArgs>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // LiveData hands the value set in onCreate to this observer once the view lifecycle
        // starts; each new banner value reloads the page and replaces the client.
        viewModel._banner.observe(viewLifecycleOwner) {
            val target = it.target
            target.originURL?.let { originURL ->
                webView.loadUrl(originURL)
            }

            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)
                }

                override fun shouldOverrideUrlLoading(
                        view: WebView,
                        request: WebResourceRequest
                ): Boolean {
                    // With no redirect list, or no entry matching, the request falls through to
                    // the default WebViewClient handling below.
                    target.redirects?.let { redirectList ->
                        for (redirect in redirectList) {
                            val redirectUrl = redirect.url
                            // Matching is exact string equality, so a request for "page?id=1"
                            // matches only a redirect whose url is exactly "page?id=1", not
                            // "page?id=1&x=2".
                            if (redirectUrl == request.url.toString()) {
                                // We found the redirect we should use - navigate to it
                                redirect.target?.let { redirectTarget ->
                                    viewModel.navigate(redirectTarget.screenValue, target = redirectTarget)
                                }
                                // Returning true keeps the WebView from loading the matched URL;
                                // this also happens when the redirect has no target, so that link
                                // then does nothing.
                                return true
                            }
                        }

                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the value here, before the observer exists, means the observer receives it as
        // soon as it is attached and started.
        viewModel._banner.value = args.model
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fmt_banner_preview, container, false)
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        setupToolbar(toolbar)
    }
}
