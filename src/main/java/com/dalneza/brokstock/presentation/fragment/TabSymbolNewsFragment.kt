/*
 * Shows a paged news list for one symbol in a tab, with a progress overlay and error groups driven
 * by the adapter's refresh load state. onCreate passes the symbol name from the navigation
 * arguments to the view model. The view model's _news LiveData supplies PagingData to one
 * NewsAdapter that lives as long as the fragment. onViewCreated attaches the adapter and button
 * handlers. onActivityCreated, which runs after it, starts the load-state collection and the data
 * observer.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.repository.NewsRepo
import com.dalneza.brokstock.presentation.adapter.NewsAdapter
import com.dalneza.brokstock.presentation.base.BaseFragment
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.viewmodel.TabSymbolNewsViewModel
import com.dalneza.brokstock.utility.view.MarginItemDecoration

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.fmt_tab_symbol_news.*
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class TabSymbolNewsFragment : Hilt_TabSymbolNewsFragment() {

    override val viewModel: TabSymbolNewsViewModel by viewModels()

    private val args: TabSymbolNewsFragmentArgs by navArgs()
    /**
     * Created once per fragment, so it outlives each view and keeps its loaded pages when the view
     * is recreated.
     */
    private val adapter = NewsAdapter(showTradeButtons = false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set before any view exists, so the symbol is in place before _news is observed
        // in onActivityCreated.
        viewModel._symbol.value = args.symbol.name
        adapter.onNewsClickListener = { news ->
            viewModel.navigate(TabSymbolNewsFragmentDirections.actionTabSymbolNewsFragmentToNewsDetailFragment(news))
        }
        adapter.onTradingClickListener = viewModel::onTradingClickListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fmt_tab_symbol_news, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)

        // Collection runs only while the view lifecycle is at least STARTED and ends when that
        // view is destroyed. collectLatest abandons handling of an older state once a newer one
        // arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            adapter.loadStateFlow
                    .collectLatest { loadStates ->
                        when (loadStates.refresh) {
                            is LoadState.Loading -> {
                                progressBarBg.visibility = View.VISIBLE
                                progressBar.visibility = View.VISIBLE
                            }
                            is LoadState.Error -> {
                                progressBarBg.visibility = View.GONE
                                progressBar.visibility = View.GONE
                                // The error code picks the case. Code 1 shows the loading error
                                // group and code 2 shows the empty news group. Both make the list
                                // invisible but keep its space. Code 3 requests re-authentication.
                                // Any other code only hides the overlay.
                                when (((loadStates.refresh as LoadState.Error).error as NewsRepo.GetNewsException).error.code) {
                                    1 -> {
                                        newsRecyclerView.visibility = View.INVISIBLE
                                        errorLoadingGroup.visibility = View.VISIBLE
                                    }
                                    2 -> {
                                        newsRecyclerView.visibility = View.INVISIBLE
                                        errorEmptyNewsGroup.visibility = View.VISIBLE
                                    }
                                    3 -> { // UNAUTHORISED ERROR
                                        viewModel._navigationCommands.postValue(BaseViewModel.NavigationCommand.ReAuth)
                                    }
                                }
                            }
                            else -> {
                                progressBarBg.visibility = View.GONE
                                progressBar.visibility = View.GONE
                            }
                        }
                    }
        }

        // Each PagingData emitted replaces what the adapter shows, which in turn produces the load
        // states collected above.
        viewModel._news.observe(viewLifecycleOwner, { adapter.submitData(lifecycle, it) })
    }

    override fun onDestroyView() {
        // Detaching the adapter drops the RecyclerView's link to it, since the adapter outlives
        // this view.
        newsRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        newsRecyclerView.adapter = adapter
        newsRecyclerView.addItemDecoration(MarginItemDecoration(marginVertical = resources.getDimensionPixelOffset(
                R.dimen.news_items_vertical_margin)))
        // Retry fades out whichever error group is visible, shows the list again and restarts
        // paging. The new refresh emits Loading, which brings the progress overlay back.
        errorRefreshButton.setOnClickListener {
            newsRecyclerView.visibility = View.VISIBLE
            if (errorLoadingGroup.isVisible) {
                errorLoadingGroup.animate()
                        .alpha(0F)
                        .withEndAction {
                            errorLoadingGroup.visibility = View.GONE
                            // Alpha is restored after hiding so the group appears fully opaque
                            // when a later error shows it.
                            errorLoadingGroup.alpha = 1F
                        }
            }
            if (errorEmptyNewsGroup.isVisible) {
                errorEmptyNewsGroup.animate()
                        .alpha(0F)
                        .withEndAction {
                            errorEmptyNewsGroup.visibility = View.GONE
                            errorEmptyNewsGroup.alpha = 1F
                        }
            }
            adapter.refresh()
        }

        // Passes an empty list to the same handler the adapter's trading clicks use.
        errorEmptyNewsButton.setOnClickListener { viewModel.onTradingClickListener(emptyList()) }
    }

}
