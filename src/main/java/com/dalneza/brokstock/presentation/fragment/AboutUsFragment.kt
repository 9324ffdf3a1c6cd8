/*
 * Shows a web page inside a WebView. onCreate stores the current night-mode flag in the view
 * model. onViewCreated turns on JavaScript and installs a client that uncovers the page and hides
 * the progress views when loading ends. onActivityCreated registers the view model and loads every
 * non-null URL it emits. The client is installed before any URL can arrive, so the first load
 * already clears the spinner.
 */
package com.dalneza.brokstock.presentation.fragment

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.viewmodel.AboutUsViewModel
import com.dalneza.brokstock.utility.setupToolbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_about_us.*

@AndroidEntryPoint
class AboutUsFragment : Hilt_AboutUsFragment() {

    override val viewModel: AboutUsViewModel by viewModels()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fmt_about_us, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The mask keeps only the night bits of uiMode, so the result is true only for
        // UI_MODE_NIGHT_YES, and NIGHT_NO or NIGHT_UNDEFINED give false.
        val isDarkMode =
                resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        // This runs on every creation, including recreation after a configuration change, so the
        // view model sees the theme that is current.
        viewModel._isDark.value = isDarkMode
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(toolbar)

        contentWebView.settings.javaScriptEnabled = true
        // onPageFinished runs for each finished load, so later loads repeat the reveal as well.
        contentWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // Reveal the page and hide the loading indicator once the fragment is started
                lifecycleScope.launchWhenStarted {
                    view.isVisible = true
                    progressBarBg.isVisible = false
                    progressBar.isVisible = false
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)
        viewModel.url.observe(viewLifecycleOwner, Observer {
            // Null values are skipped, and each new URL replaces whatever page the WebView is
            // showing.
            it?.let { contentWebView.loadUrl(it) }
        })
    }
}
