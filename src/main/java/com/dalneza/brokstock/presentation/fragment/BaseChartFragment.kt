/*
 * Drives a full-screen price chart: it inflates a shared layout, wires the timeframe and settings
 * buttons to the chart view model, and draws observed view model state onto a
 * CustomIxveVioSurface. A chartUiState Data value either triggers a full build from chartBuildData
 * or applies incremental type, timeframe and data changes. Quotes feed the live tick, and
 * symbolDeals drive both the deal annotations and the positions summary bar. Deal taps on the
 * chart all go through one listener that opens or closes deals through the view model. Subclasses
 * supply both view models, which must be usable by onActivityCreated, and chart settings are saved
 * on every pause.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.base.BaseFragment
import com.dalneza.brokstock.presentation.model.ChartDealModel
import com.dalneza.brokstock.presentation.model.ChartTimeFrameModel
import com.dalneza.brokstock.presentation.viewmodel.BaseChartViewModel
import com.dalneza.brokstock.presentation.viewmodel.PortfolioSharedViewModel
import com.dalneza.brokstock.presentation.viewmodel.TradingSharedViewModel
import com.dalneza.brokstock.utility.formatAmount
import com.dalneza.brokstock.utility.ixvevio.CustomIxveVioSurface
import com.google.android.material.button.MaterialButton
import com.ixvevio.data.model.DoubleRange
import java.math.BigDecimal
import java.util.Date

abstract class BaseChartFragment : BaseFragment() {
    /**
     * Resolved lazily on first use, so it needs the fragment attached to read resources. It is
     * passed to every build and timeframe change so bar width stays the same across redraws.
     */
    private val barWidthPixels: Int by lazy { resources.getDimensionPixelOffset(R.dimen.ixvevio_default_bar_width) }

    /**
     * Every subclass shares this layout, and all the view ids looked up below must exist in it.
     * attachToRoot is false because the fragment manager attaches the view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
        = inflater.inflate(R.layout.fmt_fullscreen_chart, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)
        // One handler serves every chart tap. A single deal is closed or opened by its positionId,
        // depending on isClose. An empty list or several deals always go to openChartDealsInner,
        // and isClose is then ignored.
        val onChartDealClickedListener: (list: List<ChartDealModel>, isClose: Boolean) -> Unit = { list, isClose ->
            if (list.size == 1) {
                if (isClose) {
                    chartViewModel.closeChartDealInner(list.first().positionId)
                } else {
                    chartViewModel.openChartDealInner(list.first().positionId)
                }
            } else {
                chartViewModel.openChartDealsInner(list)
            }
        }
        chartViewModel.chartUiState.observe(viewLifecycleOwner, { state ->
            requireView().findViewById<ProgressBar>(R.id.chartProgressBar).visibility = if (state == TradingSharedViewModel.ChartUiState.Loading) View.VISIBLE else {
                if (state is TradingSharedViewModel.ChartUiState.Data) {
                    // When the surface reports it needs building, it is built from scratch. Each
                    // field of the state overrides the matching field of chartBuildData, and null
                    // falls back to the stored model, so a state holding only a new timeFrame
                    // still builds with the stored type and data.
                    if (requireView().findViewById<CustomIxveVioSurface>(R.id.chartSurface).isNeedBuildInner) {
                        chartViewModel.chartBuildData?.let { model ->
                            val chartPosition = state.chartPositionRaw ?: model.chartPositionRaw
                            requireView().findViewById<CustomIxveVioSurface>(R.id.chartSurface)
                                .build(
                                    state.type ?: model.type,
                                    (state.timeFrame ?: model.timeFrame).millis,
                                    barWidthPixels,
                                    state.symbol.digits,
                                    state.chartData ?: model.chartData,
                                    chartPosition,
                                    { chartViewModel.onChartVisibleRangeChanged(it as DoubleRange) },
                                    onChartDealClickedListener
                                )
                            // With no raw position, the restore is not run now. It is handed to
                            // executeOnNextDataCallback with the pair's two values, so it runs
                            // only once that callback fires.
                            if (chartPosition == null) {
                                (state.chartPosition ?: model.chartPosition)?.let { pair ->
                                    requireView().findViewById<CustomIxveVioSurface>(R.id.chartSurface)
                                        .executeOnNextDataCallback  = {
                                            requireView().findViewById<CustomIxveVioSurface>(R.id.chartSurface)
                                                .tryToRestorePosition(pair.first, pair.second)
                                        }
                                }
                            }
                            // The timeframe highlight and the type icon come from the stored
                            // model, not from the state overrides used in build above.
                            setChartTimeFrame(model.timeFrame)
                            requireView().findViewById<MaterialButton>(R.id.changeChartTypeButton).icon = ContextCompat.getDrawable(requireContext(), chartViewModel.sharedDataViewModel.getChartTypeIcon(model.type))
                            // Deals are read from the current symbolDeals value, not observed
                            // here. The second part of the pair decides whether annotations are
                            // drawn or cleared.
                            chartViewModel.symbolDeals.value?.let { pair ->
                                val dealsModel = pair.first
                                val isShowDeals = pair.second
                                requireView().findViewById<CustomIxveVioSurface>(R.id.chartSurface).let {
                                    // If the surface has not been laid out yet, or a layout is
                                    // pending, annotations are deferred to the next layout pass.
                                    // Otherwise they are applied at once.
                                    if (!it.isLaidOut || it.isLayoutRequested) {
                                        it.addOnLayoutChangeListener(object: View.OnLayoutChangeListener {
                                            override fun onLayoutChange(
                                                v: View?,
                                                left: Int,
                                                top: Int,
                                                right: Int,
                                                bottom: Int,
                                                oldLeft: Int,
                                                oldTop: Int,
                                                oldRight: Int,
                                                oldBottom: Int
                                            ) {
                                                // The listener removes itself on its first call, so
                                                // the annotations are set once per build and not on
                                                // every later layout change.
                                                it.removeOnLayoutChangeListener(this)
                                                if (isShowDeals) {
                                                    requireView().findViewById<CustomIxveVioSurface>(R.id.chartSurface).setDealsAnnotations(dealsModel, onChartDealClickedListener)
                                                } else {
                                                    requireView().findViewById<CustomIxveVioSurface>(R.id.chartSurface).setDealsAnnotations(null, null)
                                                }
                                            }
                                        })
                                    } else {
                                        if (isShowDeals) {
                                            requireView().findViewById<CustomIxveVioSurface>(R.id.chartSurface).setDealsAnnotations(dealsModel, onChartDealClickedListener)
                                        } else {
                                            requireView().findViewById<CustomIxveVioSurface>(R.id.chartSurface).setDealsAnnotations(null, null)
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Incremental path: each non-null field of the state is applied on its
                        // own, so one state can change the icon, timeframe, type and data
                        // together.
                        state.typeIcon?.let { typeIcon ->
                            requireView().findViewById<MaterialButton>(R.id.changeChartTypeButton).icon = ContextCompat.getDrawable(requireContext(), typeIcon)
                        }
                        state.timeFrame?.let { timeFrame ->
                            requireView().findViewById<CustomIxveVioSurface>(R.id.chartSurface).changeTimeFrame(timeFrame.millis, barWidthPixels, false, state.symbol.digits)
                            setChartTimeFrame(timeFrame)
                        }
                        state.type?.let { type ->
                            requireView().findViewById<CustomIxveVioSurface>(R.id.chartSurface).changeType(type, state.symbol.digits)
                        }
                        // Deals are null when symbolDeals has no value or its flag is false, so
                        // appended or replaced data carries no annotations in either case.
                        val deals = chartViewModel.symbolDeals.value?.let { pair ->
                            if (pair.second) {
                                pair.first
                            } else {
                                null
                            }
                        }
                        // Append, prepend and full replace are all checked in this order. A state
                        // carrying several of them applies each one in turn.
                        state.appendData?.let { data ->
                            requireView().findViewById<CustomIxveVioSurface>(R.id.chartSurface).let { chartSurface ->
                                chartSurface.appendData(data, state.symbol.digits, deals, onChartDealClickedListener)
                            }
                        }
                        state.prependData?.let { data ->
                            requireView().findViewById<CustomIxveVioSurface>(R.id.chartSurface).let { chartSurface ->
                                chartSurface.prependData(data, state.symbol.digits, deals, onChartDealClickedListener)
                            }
                        }
                        state.chartData?.let { data ->
                            requireView().findViewById<CustomIxveVioSurface>(R.id.chartSurface).let { chartSurface ->
                                chartSurface.setData(data, valueDigits = state.symbol.digits, dealsModel = deals, onChartDealClickedListener = onChartDealClickedListener)
                            }
                        }
                    }
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        })
        // Each quote is turned into a bar from its bid and time. Nothing is drawn when no bar is
        // returned or no active symbol is set, since the symbol's digits are needed.
        chartViewModel.quotes.observe(viewLifecycleOwner, { quote ->
            chartViewModel.getOhlcBarFromQuoteBid(quote.datetime, quote.bidValue.toDouble())?.let { bar ->
                chartViewModel.activeSymbol.value?.let { symbol ->
                    requireView().findViewById<CustomIxveVioSurface>(R.id.chartSurface).setCurrentQuoteTick(bar, symbol.digits)
                }
            }
        })
        // Selecting a deal may need history the chart does not hold yet. The surface receives a
        // loader it can call with a date and a follow-up action.
        chartViewModel.selectedChartDeal.observe(viewLifecycleOwner, { deal ->
            requireView().findViewById<CustomIxveVioSurface>(R.id.chartSurface).let { surface ->
                // Loads history up to the given date and runs the callback once the new data reaches the chart
                fun waitForHistoryLoaded(date: Date, callback: () -> Unit) {
                    // Does not call the callback directly. It arms the surface's next-data hook,
                    // so the callback waits until data has reached the chart after loadHistory
                    // finishes.
                    fun applyHistory() {
                        requireView().findViewById<CustomIxveVioSurface>(R.id.chartSurface).executeOnNextDataCallback = {
                            callback()
                        }
                    }
                    chartViewModel.sharedDataViewModel.loadHistory(date, ::applyHistory)
                }

                surface.selectDeal(deal, ::waitForHistoryLoaded, onChartDealClickedListener)
            }
        })
        // Annotations follow showDeals here, where null counts as off, while the chartUiState path
        // above uses the flag in the symbolDeals pair.
        chartViewModel.symbolDeals.observe(viewLifecycleOwner, { pair ->
            val dealsModel = pair.first
            if (chartViewModel.showDeals.value == true) {
                requireView().findViewById<CustomIxveVioSurface>(R.id.chartSurface).setDealsAnnotations(dealsModel, onChartDealClickedListener)
            } else {
                requireView().findViewById<CustomIxveVioSurface>(R.id.chartSurface).setDealsAnnotations(null, null)
            }
            // The summary bar is shown only for a non-null model with at least one position. A
            // null model or an empty list hides the whole group.
            if (dealsModel != null && dealsModel.positions.isNotEmpty()) {
                requireView().findViewById<Group>(R.id.positionsSummaryGroup).visibility = View.VISIBLE
                // Hedge mode shows a count and a dropdown. Otherwise a direction icon and a close
                // button are shown, and the amount text is made INVISIBLE rather than GONE so it
                // still takes up its layout space.
                if (dealsModel.isHedge) {
                    requireView().findViewById<TextView>(R.id.positionsAmountTextView).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.positionsDropDownImageView).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.positionsDirectionIvageView).visibility = View.GONE
                    requireView().findViewById<MaterialButton>(R.id.positionsCloseButton).visibility = View.GONE
                } else {
                    requireView().findViewById<TextView>(R.id.positionsAmountTextView).visibility = View.INVISIBLE
                    requireView().findViewById<ImageView>(R.id.positionsDropDownImageView).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.positionsDirectionIvageView).visibility = View.VISIBLE
                    requireView().findViewById<MaterialButton>(R.id.positionsCloseButton).visibility = View.VISIBLE
                }
                if (dealsModel.isHedge) {
                    requireView().findViewById<TextView>(R.id.positionsAmountTextView).text = dealsModel.positions.size.toString()
                } else {
                    // Outside hedge mode only the first position is used, both for the direction
                    // styling and as the target of the close button.
                    dealsModel.positions.firstOrNull()?.let { position ->
                        if (position.isBuy()) {
                            requireView().findViewById<ImageView>(R.id.positionsDirectionIvageView).setImageResource(R.drawable.ic_price_up)
                            requireView().findViewById<ImageView>(R.id.positionsDirectionIvageView).imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.color_buy)
                            requireView().findViewById<ImageView>(R.id.positionsDirectionIvageView).backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.color_buy_alpha10)
                        } else {
                            requireView().findViewById<ImageView>(R.id.positionsDirectionIvageView).setImageResource(R.drawable.ic_price_down)
                            requireView().findViewById<ImageView>(R.id.positionsDirectionIvageView).imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.color_sell)
                            requireView().findViewById<ImageView>(R.id.positionsDirectionIvageView).backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.color_sell_alpha10)
                        }
                    }
                    // The click listener is replaced on every emission, so it always closes the
                    // first position of the latest model.
                    dealsModel.positions.firstOrNull()?.let { position ->
                        requireView().findViewById<MaterialButton>(R.id.positionsCloseButton).setOnClickListener {
                            chartViewModel.closeChartDealInner(position.positionId)
                        }
                    }
                }
                // Totals are summed over every position, for example volumes 1.5 and 0.5 give 2.0,
                // and P/L values 10 and -25 give -15.
                var totalPl = BigDecimal.ZERO
                var totalVolume = BigDecimal.ZERO
                dealsModel.positions.forEach { position ->
                    totalVolume += position.volume
                    totalPl += position.pl
                }
                requireView().findViewById<TextView>(R.id.positionsVolumeTextView).text = getString(R.string.fmt_portfolio_position_volume, totalVolume)
                applyPlValue(totalPl)
            } else {
                requireView().findViewById<Group>(R.id.positionsSummaryGroup).visibility = View.GONE
            }
        })
        // This observer and the summary above both write the P/L text, so whichever emits last
        // decides what is shown.
        chartViewModel.positionsPl.observe(viewLifecycleOwner, { pl ->
            applyPlValue(pl.profit)
        })
        // Each emission of refreshPositions pushes Unit into _updateDeals, and nothing from the
        // emitted value is used.
        portfolioSharedViewModel.refreshPositions.observe(viewLifecycleOwner, {
            chartViewModel._updateDeals.value = Unit
        })
    }

    override fun onPause() {
        super.onPause()
        // Passes the surface's own transformPositionToDate as a function, so the view model can
        // turn the current chart position into a date when it saves. The view still exists at
        // pause, so requireView does not throw here.
        chartViewModel.saveChartSettings(requireView().findViewById<CustomIxveVioSurface>(R.id.chartSurface)::transformPositionToDate)
    }

    /**
     * The nine timeframe buttons map one-to-one to the values checked in setChartTimeFrame, so any
     * change to one mapping must be made in the other too.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaterialButton>(R.id.changeChartTypeButton).setOnClickListener {
            chartViewModel.openSettings()
        }
        requireView().findViewById<Button>(R.id.timeFrame1Btn).setOnClickListener {
            chartViewModel.setTimeFrame(ChartTimeFrameModel.ONE_MINUTE)
        }
        requireView().findViewById<Button>(R.id.timeFrame2Btn).setOnClickListener {
            chartViewModel.setTimeFrame(ChartTimeFrameModel.FIVE_MINUTES)
        }
        requireView().findViewById<Button>(R.id.timeFrame3Btn).setOnClickListener {
            chartViewModel.setTimeFrame(ChartTimeFrameModel.FIFTEEN_MINUTES)
        }
        requireView().findViewById<Button>(R.id.timeFrame4Btn).setOnClickListener {
            chartViewModel.setTimeFrame(ChartTimeFrameModel.THIRTY_MINUTES)
        }
        requireView().findViewById<Button>(R.id.timeFrame5Btn).setOnClickListener {
            chartViewModel.setTimeFrame(ChartTimeFrameModel.ONE_HOUR)
        }
        requireView().findViewById<Button>(R.id.timeFrame6Btn).setOnClickListener {
            chartViewModel.setTimeFrame(ChartTimeFrameModel.FOUR_HOURS)
        }
        requireView().findViewById<Button>(R.id.timeFrame7Btn).setOnClickListener {
            chartViewModel.setTimeFrame(ChartTimeFrameModel.ONE_DAY)
        }
        requireView().findViewById<Button>(R.id.timeFrame8Btn).setOnClickListener {
            chartViewModel.setTimeFrame(ChartTimeFrameModel.ONE_WEEK)
        }
        requireView().findViewById<Button>(R.id.timeFrame9Btn).setOnClickListener {
            chartViewModel.setTimeFrame(ChartTimeFrameModel.ONE_MONTH)
        }
        // Reads deals from sharedDataViewModel rather than chartViewModel. Nothing happens when it
        // has no value, while an empty positions list still opens an empty deal list.
        requireView().findViewById<Button>(R.id.positionsButton).setOnClickListener {
            chartViewModel.sharedDataViewModel.symbolDeals.value?.let { model ->
                val dealsToOpen = ArrayList<ChartDealModel>()
                model.positions.forEach { position ->
                    if (model.isHedge) {
                        dealsToOpen.add(ChartDealModel(position.action, position.digits, position.priceOpen, position.volume, position.date, position.positionId, true, position.priceCurrency))
                    } else {
                        position.chartDeals?.let { deals ->
                            dealsToOpen.addAll(deals)
                        }
                    }
                }
                chartViewModel.openChartDealsInner(dealsToOpen)
            }
        }
    }

    /**
     * At most one button ends up selected. A null model, or a value outside these nine, leaves
     * every button unselected.
     */
    private fun setChartTimeFrame(model: ChartTimeFrameModel?) {
        requireView().findViewById<Button>(R.id.timeFrame1Btn).isSelected = (model == ChartTimeFrameModel.ONE_MINUTE)
        requireView().findViewById<Button>(R.id.timeFrame2Btn).isSelected = (model == ChartTimeFrameModel.FIVE_MINUTES)
        requireView().findViewById<Button>(R.id.timeFrame3Btn).isSelected = (model == ChartTimeFrameModel.FIFTEEN_MINUTES)
        requireView().findViewById<Button>(R.id.timeFrame4Btn).isSelected = (model == ChartTimeFrameModel.THIRTY_MINUTES)
        requireView().findViewById<Button>(R.id.timeFrame5Btn).isSelected = (model == ChartTimeFrameModel.ONE_HOUR)
        requireView().findViewById<Button>(R.id.timeFrame6Btn).isSelected = (model == ChartTimeFrameModel.FOUR_HOURS)
        requireView().findViewById<Button>(R.id.timeFrame7Btn).isSelected = (model == ChartTimeFrameModel.ONE_DAY)
        requireView().findViewById<Button>(R.id.timeFrame8Btn).isSelected = (model == ChartTimeFrameModel.ONE_WEEK)
        requireView().findViewById<Button>(R.id.timeFrame9Btn).isSelected = (model == ChartTimeFrameModel.ONE_MONTH)
    }

    /**
     * The absolute value is formatted in the primary account's currency, or null when there is
     * none. The sign picks the text template and colour, and zero counts as positive, so -15 shows
     * as 15 with the negative template in the sell colour.
     */
    private fun applyPlValue(value: BigDecimal) {
        val amount = formatAmount(value.abs(), chartViewModel.clientManager.primaryAccount.value?.currency)
        if (value.signum() >= 0) {
            requireView().findViewById<TextView>(R.id.positionsPlTextView).text = getString(R.string.fmt_profit_positive, amount)
            requireView().findViewById<TextView>(R.id.positionsPlTextView).setTextColor(ContextCompat.getColor(requireContext(), R.color.color_buy))
        } else {
            requireView().findViewById<TextView>(R.id.positionsPlTextView).text = getString(R.string.fmt_profit_negative, amount)
            requireView().findViewById<TextView>(R.id.positionsPlTextView).setTextColor(ContextCompat.getColor(requireContext(), R.color.color_sell))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Subclasses must have this ready by onActivityCreated, since every observer is registered
     * there.
     */
    abstract val chartViewModel: BaseChartViewModel

    /**
     * Only its refreshPositions stream is used here, and that stream asks the chart view model to
     * update deals.
     */
    abstract val portfolioSharedViewModel: PortfolioSharedViewModel
}
