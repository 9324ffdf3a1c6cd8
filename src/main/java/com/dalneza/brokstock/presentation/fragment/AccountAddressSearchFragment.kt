/*
 * Searches for an address as the user types and lists the matches. Each change of the search field
 * goes as a flow to AccountAddressSearchViewModel. The view model's data LiveData emits a State,
 * and the observer maps it onto the manual-entry button, spinner, "not found" text, info title and
 * list. Tapping a result calls openEditAddressScreen with that item. The manual button calls it
 * with null.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.viewmodel.AccountAddressSearchViewModel
import com.dalneza.brokstock.utility.setupToolbar
import com.dalneza.brokstock.utility.textChangesFlow
import com.dalneza.brokstock.utility.view.HorizontalDividerItemDecoration

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.fmt_account_address_search.*

import timber.log.Timber

@AndroidEntryPoint
class AccountAddressSearchFragment : Hilt_AccountAddressSearchFragment() {

    override val viewModel: AccountAddressSearchViewModel by
            viewModels<AccountAddressSearchViewModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        registerViewModel(viewModel, false)
        setupToolbar(toolbar)

        clearTextButton.setOnClickListener {
            searchEditText.setText("")
        }

        addressManualButton.setOnClickListener {
            // Passing null opens the edit screen without a chosen search result.
            viewModel.openEditAddressScreen(null)
        }

        // The text flow is handed over once, when the view is set up. The clear button above
        // changes the same field, so clearing also reaches the view model.
        viewModel.watchTextSearch(searchEditText.textChangesFlow())

        val listAdapter = UniversalListAdapter()

        addressesRecyclerView.apply {
            adapter = listAdapter
            addItemDecoration(HorizontalDividerItemDecoration(context))
        }

        // Tying the observer to viewLifecycleOwner stops updates after the view is destroyed.
        viewModel.data.observe(viewLifecycleOwner, Observer {
            when(it) {
                // Loading only disables the manual button and leaves its visibility, the info
                // title and the list as they were.
                AccountAddressSearchViewModel.State.Loading -> {
                    addressManualButton.isEnabled = false
                    notFoundTextView.isVisible = false
                    progressBar.isVisible = true
                }
                AccountAddressSearchViewModel.State.Empty -> {
                    addressManualButton.isEnabled = true
                    addressManualButton.isVisible = true
                    notFoundTextView.isVisible = true
                    progressBar.isVisible = false
                    infoTitleTextView.isVisible = false
                    // An empty list clears any results from an earlier query.
                    listAdapter.submitList(mutableListOf())
                }
                // Idle leaves the list unchanged and hides the manual button.
                AccountAddressSearchViewModel.State.Idle -> {
                    addressManualButton.isVisible = false
                    notFoundTextView.isVisible = false
                    progressBar.isVisible = false
                    infoTitleTextView.isVisible = true
                }
                // Error only re-enables the button and hides the spinner, so the earlier list and
                // info title stay on screen.
                AccountAddressSearchViewModel.State.Error -> {
                    addressManualButton.isEnabled = true
                    notFoundTextView.isVisible = false
                    progressBar.isVisible = false
                }
                is AccountAddressSearchViewModel.State.Data -> {
                    addressManualButton.isEnabled = true
                    addressManualButton.isVisible = true
                    notFoundTextView.isVisible = false
                    progressBar.isVisible = false
                    infoTitleTextView.isVisible = false

                    // With N fields the list gets N + 1 rows, the last being the watermark; for
                    // example, 3 addresses give 4 rows. If fields is null, let yields null and
                    // that null is submitted. Inside onItemClick, it is the click lambda's own
                    // argument, not the state.
                    listAdapter.submitList(
                        it.data.fields?.let { listItem ->
                            listItem.map { item ->
                                item.onItemClick = {
                                    Timber.d("address: $it")
                                    viewModel.openEditAddressScreen(it)
                                }

                                UniversalListAdapter.ListAdapterClass(item, R.layout.layout_rv_address_title)
                            } + UniversalListAdapter.ListAdapterClass(it.data.watermarkUrl, R.layout.layout_rv_watermark)
                        }
                    )
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fmt_account_address_search, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
