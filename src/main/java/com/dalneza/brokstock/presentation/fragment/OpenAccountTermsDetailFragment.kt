/*
 * Shows one open-account terms document in a WebView and lets the user switch between English and
 * the local language. onCreate posts the terms index from the navigation arguments to a view model
 * obtained through flowViewModels with the open-account graph id. onActivityCreated then observes
 * the selected language, the terms document and a loading flag. Each document loads its light or
 * dark URL according to night mode. While a page loads, the WebView client hides the page behind a
 * progress overlay, and it reports load errors through the view model.
 */
package com.dalneza.brokstock.presentation.fragment

import com.dalneza.brokstock.utility.setupToolbar

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.base.BaseFragment
import com.dalneza.brokstock.presentation.base.flowViewModels
import com.dalneza.brokstock.presentation.viewmodel.OpenAccountTermsViewModel
import com.dalneza.brokstock.presentation.viewmodel.OpenAccountViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_open_account_terms_detail.*
import java.util.Locale

@AndroidEntryPoint
class OpenAccountTermsDetailFragment : Hilt_OpenAccountTermsDetailFragment() {

    private val args: OpenAccountTermsDetailFragmentArgs by navArgs()
    override val viewModel: OpenAccountTermsViewModel by flowViewModels<OpenAccountTermsViewModel, OpenAccountViewModel>(R.id.nav_graph_open_account)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // postValue delivers the index asynchronously, so observers receive it on a later
        // main-thread pass rather than during onCreate.
        viewModel._termsIndex.postValue(args.termsIndex)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fmt_open_account_terms_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        toEnglishButton.setOnClickListener {
            viewModel.selectLang(OpenAccountTermsViewModel.LangVariant.EN)
        }

        // With an English default locale, the local button is hidden and English is selected at
        // once. Otherwise both buttons are shown, and no language is chosen here.
        if (Locale.getDefault().language == Locale.ENGLISH.language) {
            toLocaleButton.isVisible = false
            // callOnClick runs the listener attached just above, so this must stay after that
            // assignment.
            toEnglishButton.callOnClick()
        } else {
            toLocaleButton.isVisible = true
            toLocaleButton.setOnClickListener {
                viewModel.selectLang(OpenAccountTermsViewModel.LangVariant.LOCAL)
            }
        }

        depositWebView.setBackgroundColor(Color.TRANSPARENT)
        depositWebView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // isInvisible keeps the WebView's layout space while hiding it, so the overlay
                // sits where the page will appear.
                view.isInvisible = true
                progressBarBg.isVisible = true
                progressBar.isVisible = true
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // The view may already be destroyed when the page finishes
                progressBarBg ?: return
                view.isVisible = true
                progressBarBg.isVisible = false
                progressBar.isVisible = false
            }

            override fun onReceivedError(
                view: WebView?, request: WebResourceRequest?, e: WebResourceError?
            ) {
                super.onReceivedError(view, request, e)
                progressBarBg ?: return
                // Every load error is reported with the same generic message. The overlay is then
                // hidden, but the page is not made visible here.
                viewModel.showError(R.string.msg_unknown_error)
                progressBarBg.isVisible = false
                progressBar.isVisible = false
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)
        setupToolbar(toolbar)

        viewModel._selectedLang.observe(viewLifecycleOwner) {
            when (it) {
                // A null language leaves both buttons in their current checked state.
                null -> {}
                OpenAccountTermsViewModel.LangVariant.LOCAL -> {
                    toLocaleButton.isChecked = true
                    toEnglishButton.isChecked = false
                }
                OpenAccountTermsViewModel.LangVariant.EN -> {
                    toEnglishButton.isChecked = true
                    toLocaleButton.isChecked = false
                }
            }
        }

        viewModel.termsDoc.observe(viewLifecycleOwner) {
            // The night bits are masked out of uiMode. For example, NIGHT_YES combined with a
            // normal UI type masks to NIGHT_YES, which selects the dark URL. Undefined or any
            // other value falls back to light.
            val isDark = when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> true
                Configuration.UI_MODE_NIGHT_NO -> false
                Configuration.UI_MODE_NIGHT_UNDEFINED -> false
                else -> false
            }
            val termsUrl = if (isDark) it.dark else it.light
            // Each new document reloads the WebView, which calls onPageStarted again and shows the
            // overlay.
            depositWebView.loadUrl(termsUrl)
        }

        // This flag drives the same overlay views as the WebView client, so whichever update runs
        // last decides whether the overlay is visible.
        viewModel._isLoading.observe(viewLifecycleOwner) {
            progressBarBg.isVisible = it
            progressBar.isVisible = it
        }
    }
}
