package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import com.dalneza.brokstock.utility.updateValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.BaseUrlListAdapter
import com.dalneza.brokstock.presentation.viewmodel.ChangeBaseUrlViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangeBaseUrlDialogFragment : Hilt_ChangeBaseUrlDialogFragment() {

    override val viewModel by viewModels<ChangeBaseUrlViewModel>()

    /**
     * The adapter lives as long as the fragment, so it is filled again each time a new view is
     * created.
     */
    val adapter = BaseUrlListAdapter()

    // Called to have the fragment instantiate its user interface view.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fmt_change_base_url_dialog, container, false)

    // Called immediately after onCreateView(LayoutInflater, ViewGroup, Bundle)
    // has returned, but before any saved state has been restored in to the view.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(requireView()) {
            // setting adapter
            // should do this after onCreateView - to be available all view's elements (Buttons, Lists, etc.)
            val mainRecyclerView: RecyclerView = findViewById(R.id.mainRecyclerView)
            val items = resources.getStringArray(R.array.base_url_list)
            adapter.submitList(items.toList())
            adapter.onItemClick = { _, item ->
                // the default URL is stored as "no override"
                viewModel.debugInteractor.overrideBaseUrl = if (item == DEFAULT_BASE_URL) null else item
                viewModel._baseUrl.updateValue(viewModel.debugInteractor.overrideBaseUrl ?: DEFAULT_BASE_URL)
                viewModel.navigateUp()

                // send result to parent component
                setFragmentResult(CHANGE_BASE_URL_RESULT, bundleOf("base_url_changed" to true))
            }
            mainRecyclerView.adapter = adapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view never gets duplicate callbacks.
        viewModel._baseUrl.observe(viewLifecycleOwner, Observer { baseUrl ->
            with(adapter) {
                // Capture the old selection before overwriting it, so the row that loses its mark
                // is redrawn too.
                val previousUrl = adapter.baseUrl
                adapter.baseUrl = baseUrl
                // redraw only the rows whose selection state changed
                for ((index, data) in currentList.withIndex()) {
                    // A row is notified at most once, even when the old and new URL are equal; a
                    // URL not in the list redraws only the old row.
                    if ((previousUrl == data) || (adapter.baseUrl == data)) {
                        notifyItemChanged(index)
                    }
                }
            }
        })

    }

    companion object {
        /**
         * Picking this entry clears the override, and it is also what _baseUrl shows when no
         * override is set.
         */
        private const val DEFAULT_BASE_URL = "https://api.trading.example/"
        private const val CHANGE_BASE_URL_RESULT = "change_base_url_result"
    }

}
