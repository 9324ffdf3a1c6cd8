/*
 * Shows the user's promo list in a RecyclerView and switches between a shimmer placeholder, the
 * list and an empty-list group as the view model's customer-info state changes. Setup runs in
 * onActivityCreated, after onCreateView has inflated the layout, so requireView finds each widget.
 * The adapter created there is captured by the state observer, which hands it every new list.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.base.BaseFragment
import com.dalneza.brokstock.utility.setupToolbar
import com.dalneza.brokstock.presentation.viewmodel.PromoListViewModel
import com.dalneza.brokstock.utility.view.MarginHorizontalVerticalDecoration
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PromoListFragment : Hilt_PromoListFragment() {

    /**
     * Scoped to this fragment, so the same view model instance outlives view re-creation for as
     * long as the fragment exists.
     */
    override val viewModel by viewModels<PromoListViewModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)
        setupToolbar(requireView().findViewById(R.id.toolbarPromo))

        val adapter = UniversalListAdapter()
        requireView().findViewById<RecyclerView>(R.id.promoListRecyclerView).apply {
            this.adapter = adapter
            val horizontalMargin = resources.getDimensionPixelOffset(R.dimen.content_margin_horizontal)
            val verticalMargin = resources.getDimensionPixelOffset(R.dimen.content_margin_vertical)
            // Offsets are read in pixels from dimension resources; only the first and last
            // arguments are non-zero.
            val margin = MarginHorizontalVerticalDecoration(horizontalMargin, 0, 0, verticalMargin)
            addItemDecoration(margin)
        }

        // Observing with viewLifecycleOwner ties the observer to the view, so it is removed when
        // the view is destroyed and no callback looks up widgets on a missing view.
        viewModel._customerInfoState.observe(viewLifecycleOwner, {
            when (it) {
                // An error only hides the shimmer; whatever list the adapter already held stays on
                // screen.
                PromoListViewModel.CustomerInfoState.Error -> {
                    requireView().findViewById<View>(R.id.promoShimmer).isVisible = false
                }
                PromoListViewModel.CustomerInfoState.Loading -> {
                    requireView().findViewById<View>(R.id.promoShimmer).isVisible = true
                }
                is PromoListViewModel.CustomerInfoState.Data -> {
                    // An empty result clears the adapter and shows the empty-list
                    // group in place of the list.
                    if (it.data.isNotEmpty()) {
                        adapter.submitList(it.data)
                        requireView().findViewById<Group>(R.id.emptyListGroup).isVisible = false
                    } else {
                        adapter.submitList(it.data)
                        requireView().findViewById<Group>(R.id.emptyListGroup).isVisible = true
                    }
                    requireView().findViewById<View>(R.id.promoShimmer).isVisible = false
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fmt_promo_list, container, false)
    }

}
