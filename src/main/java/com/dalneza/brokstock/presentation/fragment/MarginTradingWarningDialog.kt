/*
 * Inflates a fixed layout and gives its OK button a listener that asks the view model to navigate
 * up. The dialog therefore closes through the view model rather than by dismissing itself.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.viewModels
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.viewmodel.MarginTradingWarningViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Warns about the risks of margin trading when it is being switched on; the button closes it.
 */
@AndroidEntryPoint
class MarginTradingWarningDialog : Hilt_MarginTradingWarningDialog() {

    /**
     * Scoped to this fragment by the viewModels delegate, so each dialog instance gets its own
     * view model.
     */
    override val viewModel: MarginTradingWarningViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fmt_margin_trading_warning, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.okBtn).setOnClickListener { viewModel.navigateUp() }
    }
}
