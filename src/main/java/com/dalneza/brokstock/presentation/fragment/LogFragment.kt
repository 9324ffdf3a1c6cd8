package com.dalneza.brokstock.presentation.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.viewmodel.LogViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Debug screen with the app's log: a progress bar while it loads, then the text (precomputed off
 * the main thread where the platform can).
 */
@AndroidEntryPoint
class LogFragment : Hilt_LogFragment() {

    override val viewModel: LogViewModel by viewModels()

    override val importantForAnalytics: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fmt_log, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val logTextView = view.findViewById<TextView>(R.id.logTextView)
        // The params must be set before uiState is first read, which loads the log.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            viewModel.textParams = logTextView.textMetricsParams
        }
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            view.findViewById<ProgressBar>(R.id.logProgressBar).visibility =
                if (state is LogViewModel.UiState.Loading) View.VISIBLE else View.GONE
            if (state is LogViewModel.UiState.Content) {
                logTextView.text = state.precomputedText ?: state.plainLog
            }
        }
    }
}
