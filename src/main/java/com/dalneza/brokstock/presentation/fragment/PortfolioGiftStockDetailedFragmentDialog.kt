/*
 * Shows the conditions a user must meet to receive a gift stock from the portfolio, driven
 * entirely by LiveData on its view model. onCreate passes the navigation arguments to the view
 * model before any view exists, and onViewCreated wires the buttons and list spacing.
 * onActivityCreated then starts three observers tied to the view lifecycle. These observers fill
 * the list, button title and disclaimer from promo data, switch between shimmer, error and content
 * by UI state, and show a progress bar while detailed terms load.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.adapter.TermsOfStockAdapter
import com.dalneza.brokstock.presentation.base.BaseBottomSheetFragment
import com.dalneza.brokstock.presentation.viewmodel.BonusStockDetailedInfoViewModel.DetailedInfoUiState
import com.dalneza.brokstock.presentation.viewmodel.PortfolioGiftStockDetailedViewModel
import com.dalneza.brokstock.utility.view.MarginItemDecoration
import com.google.android.material.button.MaterialButton

import dagger.hilt.android.AndroidEntryPoint

/**
 * Экран со списком условий для получения указанной в списке контейнеров акции
 * Загружаем подробные условия отдельно, по клику на кнопку-ссылку
 */

@AndroidEntryPoint
class PortfolioGiftStockDetailedFragmentDialog : Hilt_PortfolioGiftStockDetailedFragmentDialog() {
    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes and is shared
     * by every observer below.
     */
    override val viewModel: PortfolioGiftStockDetailedViewModel by viewModels()

    /**
     * Read from navigation; promoId is what the detailed-conditions link sends to the view model.
     */
    private val args: PortfolioGiftStockDetailedFragmentDialogArgs by navArgs()
    /**
     * Null until the first promo data arrives, then replaced with a new adapter on each emission.
     */
    private var adapter: TermsOfStockAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fmt_portfolio_gift_stock_detailed, container, false)

    /**
     * Runs after onViewCreated, so requireView() inside the observers finds an inflated view.
     * viewLifecycleOwner drops the observers when the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeDetailedPromos()
        observeUnavailableInfo()
        observeLoadingData()
    }

    private fun observeLoadingData() {
        viewModel._isDetailedPromoTermsLoading.observe(
            viewLifecycleOwner,
            { isLoading ->
                requireView().findViewById<View>(R.id.progressBarView).apply {
                    // GONE rather than INVISIBLE, so the bar takes no layout space when idle.
                    visibility = if (isLoading) View.VISIBLE else View.GONE
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Safe calls make the click do nothing until promo data has arrived and it names a target
        // screen. Analytics is logged only in that case, before navigating.
        view.findViewById<Button>(R.id.mainBtn).setOnClickListener {
            // Переход на целевой экран акции, если он задан
            viewModel._bonusStockPromoData.value?.targetScreen?.screen?.let { screen ->
                viewModel.analyticsManager.logEvent(
                    AnalyticsManager.EventName.GIFT_STOCK_CONDITIONS,
                    AnalyticsManager.ParamName.TARGET_SCREEN to screen.value
                )
                viewModel.navigate(screen)
            }
        }

        // The view model receives the id from the arguments, not from loaded promo data, so this
        // works before any data arrives.
        view.findViewById<View>(R.id.detailedConditionsView).setOnClickListener {
            viewModel.onDetailedConditionsClicked(args.promoId)
        }

        view.findViewById<MaterialButton>(R.id.errorRefreshButton).setOnClickListener {
            viewModel.reloadStockPromoData()
        }

        // Only vertical gaps between items; no horizontal inset.
        val sideMargin = 0
        // A negative index appends the decoration after any existing ones.
        val topBottomMargin = resources.getDimensionPixelOffset(R.dimen.news_items_vertical_margin)
        view.findViewById<RecyclerView>(R.id.termsOfStock)
            .addItemDecoration(
                MarginItemDecoration(sideMargin, topBottomMargin),
                -1
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the view model holds the arguments before the view and observers
        // exist.
        viewModel.fragmentArgs.value = args
    }

    private fun observeDetailedPromos() {
        // Each emission rebuilds the adapter from scratch rather than updating the old one.
        viewModel._bonusStockPromoData.observe(
            viewLifecycleOwner,
            { promoData ->
                adapter = TermsOfStockAdapter(promoData.conditions, true)
                requireView().findViewById<RecyclerView>(R.id.termsOfStock).adapter = adapter
                requireView().findViewById<Button>(R.id.mainBtn).text =
                    promoData.targetScreen.buttonTitle
                // Hidden when the disclaimer is null; the text is set only when one exists, so
                // stale text stays hidden rather than cleared.
                requireView().findViewById<TextView>(R.id.disclaimerTextView).isVisible =
                    promoData.disclaimer != null
                promoData.disclaimer?.let {
                    requireView().findViewById<TextView>(R.id.disclaimerTextView).text = it
                }
            }
        )
    }

    private fun observeUnavailableInfo() {
        viewModel.unavailableViewUiState.observe(
            viewLifecycleOwner,
            { state ->
                when(state) {
                    DetailedInfoUiState.Loading -> {
                        requireView().findViewById<View>(R.id.bonusStockShimmer).isVisible = true
                        requireView().findViewById<Group>(R.id.errorLoadingGroup).isVisible = false
                        requireView().findViewById<Group>(R.id.detailedConditionsGroup).isInvisible = true
                        requireView().findViewById<RecyclerView>(R.id.termsOfStock).isInvisible = true
                    }
                    DetailedInfoUiState.Error -> {
                        requireView().findViewById<View>(R.id.bonusStockShimmer).isVisible = false
                        requireView().findViewById<Group>(R.id.errorLoadingGroup).isVisible = true
                        requireView().findViewById<Group>(R.id.detailedConditionsGroup).isInvisible = true
                        requireView().findViewById<RecyclerView>(R.id.termsOfStock).isInvisible = true
                    }
                    DetailedInfoUiState.Default -> {
                        requireView().findViewById<View>(R.id.bonusStockShimmer).isVisible = false
                        requireView().findViewById<Group>(R.id.errorLoadingGroup).isVisible = false
                        requireView().findViewById<Group>(R.id.detailedConditionsGroup).isVisible = true
                        requireView().findViewById<RecyclerView>(R.id.termsOfStock).isVisible = true
                    }
                    else -> Unit
                }
            }
        )
    }
}
