/*
 * Presents a sort-order picker as a dialog and hands the chosen SymbolsSortingType to a listener
 * supplied by the caller. The navigation arguments carry both the current type and the listener.
 * onCreate stores the listener on the view model so the apply handler can reach it. A lazily built
 * SymbolsSortingAdapter wraps mainLinearLayout and is set up from the current type in
 * onViewCreated. On apply, the checked radio button and the visibility of sortingAscendingTextView
 * are turned back into a type, sent to the listener, and the dialog navigates up.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.SymbolsSortingType
import com.dalneza.brokstock.presentation.adapter.SymbolsSortingAdapter
import com.dalneza.brokstock.presentation.viewmodel.SymbolSortingViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_sorting_dialog.*
import kotlinx.android.synthetic.main.fmt_sorting_dialog.view.*

@AndroidEntryPoint
class SymbolSortingDialogFragment : Hilt_SymbolSortingDialogFragment() {

    private val args : SymbolSortingDialogFragmentArgs by navArgs()
    override val viewModel : SymbolSortingViewModel by viewModels()

    // The lambda runs on the first read of value, in onViewCreated, so mainLinearLayout is looked
    // up only after onCreateView has inflated the layout.
    private var sortingAdapterLazy : Lazy<SymbolsSortingAdapter> = lazy {
        SymbolsSortingAdapter(mainLinearLayout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.dataListener = args.listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fmt_sorting_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A fresh lazy is installed so the next onViewCreated builds an adapter around the newly
        // inflated layout rather than the one just destroyed.
        sortingAdapterLazy = lazy { SymbolsSortingAdapter(mainLinearLayout) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sortingAdapter = sortingAdapterLazy.value
        val sortType = args.sortType

        // Checks the option of the current sorting type and shows its direction
        when (sortType.ordinal) {
            0 -> {
                sortingAdapter.layout.alphabeticallyRadioButton.isChecked = true
                sortingAdapter.isAscendingVisible(true)
            }
            1 -> {
                sortingAdapter.layout.alphabeticallyRadioButton.isChecked = true
                sortingAdapter.isAscendingVisible(false)
            }
            2 -> {
                sortingAdapter.layout.priceRadioButton.isChecked = true
                sortingAdapter.isAscendingVisible(true)
            }
            3 -> {
                sortingAdapter.layout.priceRadioButton.isChecked = true
                sortingAdapter.isAscendingVisible(false)
            }
            4 -> {
                sortingAdapter.layout.priceDiffRadioButton.isChecked = true
                sortingAdapter.isAscendingVisible(true)
            }
            5 -> {
                sortingAdapter.layout.priceDiffRadioButton.isChecked = true
                sortingAdapter.isAscendingVisible(false)
            }
        }

        applyButton.setOnClickListener(object : View.OnClickListener { override fun onClick(view: View) {
            val layout = sortingAdapterLazy.value.layout
            // Direction is read back from sortingAscendingTextView. For example, price checked
            // with that view not VISIBLE gives PRICE_DESCENDING. With no radio button checked, the
            // result falls back to ALPHABETICALLY_ASCENDING.
            val type = when {
                layout.alphabeticallyRadioButton.isChecked ->
                    if (layout.sortingAscendingTextView.visibility == View.VISIBLE) SymbolsSortingType.ALPHABETICALLY_ASCENDING
                    else SymbolsSortingType.ALPHABETICALLY_DESCENDING
                layout.priceRadioButton.isChecked ->
                    if (layout.sortingAscendingTextView.visibility == View.VISIBLE) SymbolsSortingType.PRICE_ASCENDING
                    else SymbolsSortingType.PRICE_DESCENDING
                layout.priceDiffRadioButton.isChecked ->
                    if (layout.sortingAscendingTextView.visibility == View.VISIBLE) SymbolsSortingType.PRICE_CHANGE_ASCENDING
                    else SymbolsSortingType.PRICE_CHANGE_DESCENDING
                else -> SymbolsSortingType.ALPHABETICALLY_ASCENDING
            }

            // If either the listener or its invoker is null, no type is delivered, but the dialog
            // still closes.
            viewModel.dataListener?.invoker?.invoke(type)
            viewModel.navigateUp()
        }})
    }

}
