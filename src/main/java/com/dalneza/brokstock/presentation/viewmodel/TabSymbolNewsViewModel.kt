/*
 * Adapts the shared news screen to a symbol's news tab: clicking a news item navigates to its
 * detail screen with the model as argument, while the empty-news and trading-click callbacks are
 * no-ops.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.domain.entity.NewsEntity
import com.dalneza.brokstock.domain.interactor.NewsInteractor
import com.dalneza.brokstock.domain.repository.ClientRepo
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.fragment.TabSymbolNewsFragmentDirections
import com.dalneza.brokstock.presentation.model.NewsModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.dalneza.brokstock.presentation.res.ResourceHelper
import com.dalneza.brokstock.utility.Mapper

class TabSymbolNewsViewModel(
    helper: ResourceHelper,
    repo: ClientRepo,
    interactor: NewsInteractor,
    mapper: Mapper<NewsEntity, NewsModel>,
    manager: AnalyticsManager
) : NewsViewModel(helper, repo, interactor, mapper, manager) {
    override fun onNewsClickListener(model: NewsModel) = navigate(
        TabSymbolNewsFragmentDirections.actionTabSymbolNewsFragmentToNewsDetailFragment(model)
    )

    /**
     * Returning Unit means an empty news list triggers no extra action in this tab.
     */
    override fun onEmptyNews() = Unit
    override fun onTradingClickListener(list: List<SymbolTradingModel>) = Unit
}
