/*
 * Opens the fullscreen chart's deal list, deal detail, close-deal and settings dialogs, overriding
 * four hooks of BaseChartViewModel. Each override builds a NavGraphChartFullscreenDirections
 * action and hands it to navigate, so this class holds no state of its own. All eleven constructor
 * arguments are forwarded to the base class, but the super call passes portfolioInteractor ahead
 * of clientManager, unlike this parameter list, so a change to either list must keep the
 * positional order BaseChartViewModel expects.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.NavGraphChartFullscreenDirections
import com.dalneza.brokstock.domain.entity.EventEntity
import com.dalneza.brokstock.domain.entity.OhlcBarEntity
import com.dalneza.brokstock.domain.entity.OpenedPositionListEntity
import com.dalneza.brokstock.domain.entity.QuoteEntity
import com.dalneza.brokstock.domain.entity.SymbolDealsEntity
import com.dalneza.brokstock.domain.entity.SymbolPLEntity
import com.dalneza.brokstock.domain.interactor.PortfolioInteractor
import com.dalneza.brokstock.domain.interactor.TradingInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.model.ChartDealModelList
import com.dalneza.brokstock.presentation.model.ChartTimeFrameModel
import com.dalneza.brokstock.presentation.model.EventModel
import com.dalneza.brokstock.presentation.model.OhlcBarModel
import com.dalneza.brokstock.presentation.model.OpenedPositionModel
import com.dalneza.brokstock.presentation.model.OpenedPositionModelList
import com.dalneza.brokstock.presentation.model.QuoteModel
import com.dalneza.brokstock.presentation.model.SymbolDealsModel
import com.dalneza.brokstock.presentation.model.SymbolPLModel
import com.dalneza.brokstock.utility.Mapper

/**
 * Adds only the fullscreen navigation targets to BaseChartViewModel. tradingInteractor and
 * clientManager come from BaseChartViewModel, where SymbolActivation reaches them.
 */
class FullscreenChartViewModel(
    tradingInteractor: TradingInteractor,
    clientManager: ClientManager,
    portfolioInteractor: PortfolioInteractor,
    analyticsManager: AnalyticsManager,
    quoteMapper: Mapper<QuoteEntity, QuoteModel>,
    symbolDealsMapper: Mapper<SymbolDealsEntity, SymbolDealsModel>,
    openedPositionListMapper: Mapper<OpenedPositionListEntity, List<OpenedPositionModel>>,
    timeFrameMapper: Mapper<ChartTimeFrameModel, String>,
    ohlcBarMapper: Mapper<OhlcBarEntity, OhlcBarModel>,
    symbolPLMapper: Mapper<SymbolPLEntity, SymbolPLModel>,
    eventMapper: Mapper<EventEntity, EventModel>,
) : BaseChartViewModel(
    tradingInteractor,
    portfolioInteractor,
    clientManager,
    analyticsManager,
    quoteMapper,
    symbolDealsMapper,
    openedPositionListMapper,
    timeFrameMapper,
    ohlcBarMapper,
    symbolPLMapper,
    eventMapper
) {

    /**
     * Called with the deals and positions the base chart logic has gathered; both are passed on to
     * the dialog without being filtered or copied here.
     */
    override fun openChartDeals(
        deals: ChartDealModelList,
        positions: OpenedPositionModelList
    ) {
        // The generated action takes positions first and deals second, the reverse of this
        // method's parameters, so swapping them back would mismatch the dialog's arguments.
        navigate(
            NavGraphChartFullscreenDirections
                .actionGlobalToDealPositionsDialogFragment(positions, deals)
        )
    }

    /**
     * Shows a single opened position's detail without leaving the fullscreen graph.
     */
    override fun openChartDeal(deal: OpenedPositionModel) {
        // The detail action also takes null and true after the deal; only the deal varies between
        // calls.
        navigate(NavGraphChartFullscreenDirections.actionGlobalToDealPositionDetailDialogFragment(deal, null, true))
    }

    /**
     * Opens the close dialog for one position, with the second argument fixed to false for every
     * call from this screen.
     */
    override fun closeChartDeal(deal: OpenedPositionModel) {
        navigate(NavGraphChartFullscreenDirections.actionGlobalToOpenedPositionCloseDialog(deal, false))
    }

    /**
     * No chart state is passed along, so the settings dialog must load whatever it shows by
     * itself.
     */
    override fun openSettings() {
        navigate(NavGraphChartFullscreenDirections.actionGlobalToChartSettingsDialogFragment())
    }

}
