/*
 * Shows a bonus stock's detailed conditions as formatted HTML in a bottom sheet that the OK button
 * closes. onCreate copies the navigation arguments into the view model's fragmentArgs, and the
 * observer set up in onActivityCreated renders detailedConditions into conditionsTextView.
 * onCreateDialog builds the dialog through the base class's onCreateDialogExpanded helper with
 * true.
 */
package com.dalneza.brokstock.presentation.fragment

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.base.BaseBottomSheetDialogFragment
import com.dalneza.brokstock.presentation.viewmodel.BonusStockDetailedTermsViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.fmt_bonus_stock_detailed_terms.*

@AndroidEntryPoint
class BonusStockDetailedTermsDialogFragment : Hilt_BonusStockDetailedTermsDialogFragment() {
    override val viewModel: BonusStockDetailedTermsViewModel by viewModels()

    private val args by navArgs<BonusStockDetailedTermsDialogFragmentArgs>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.fragmentArgs.observe(viewLifecycleOwner) {
            // API 24 and later use the flag overload, because the single-argument Html.fromHtml is
            // deprecated there; older versions only offer the single-argument form.
            conditionsTextView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(it.detailedConditions, Html.FROM_HTML_MODE_COMPACT) else Html.fromHtml(it.detailedConditions)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stored before the observer exists, so the observer gets these arguments as soon as it is
        // attached.
        viewModel.fragmentArgs.value = args
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return onCreateDialogExpanded(savedInstanceState, true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fmt_bonus_stock_detailed_terms, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // OK only asks the view model to navigate up; no state is saved on the way out.
        okBtn.setOnClickListener {
            viewModel.navigateUp()
        }
    }
}
