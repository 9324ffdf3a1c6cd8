/*
 * Shows a bottom-sheet with the details of either an open position or a pending order, with the
 * live quote, its direction and the running profit or loss. The view model is built lazily and
 * linked once to a shared view model that holds the entity, quotes and save state. That shared
 * model is scoped to the navigation graph named by navGraphId, or to this fragment when that graph
 * is not on the back stack. onCreateView inflates the layout and onViewCreated wires the app bar
 * fade, the close button and the trading shortcut. onActivityCreated then subscribes to the shared
 * LiveData with the view lifecycle, so every update writes straight into views found by id.
 */
package com.dalneza.brokstock.presentation.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.navGraphViewModels
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.fragment.ClosedDealDialogFragment
import com.dalneza.brokstock.presentation.model.PortfolioOperationAction
import com.dalneza.brokstock.presentation.viewmodel.PortfolioDetailedEntitySharedViewModel
import com.dalneza.brokstock.utility.formatAmount
import com.dalneza.brokstock.utility.formatAmountDecimalHighlight
import com.dalneza.brokstock.utility.formatToBigDecimal
import com.dalneza.brokstock.utility.formatWithConstFractionPortion
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.launch
import timber.log.Timber
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import kotlin.math.abs

/**
 * Concrete dialogs supply navGraphId; everything else lives here, so the inflated layout must
 * contain every id looked up below, since findViewById results are dereferenced without null
 * checks.
 */
abstract class BasePortfolioDetailedEntityFragmentDialog : BaseBottomSheetDialogFragment() {
    /**
     * Used twice: to scope the shared view model, and to decide in onViewCreated whether the
     * trading button is shown (only when it equals R.id.portfolio).
     */
    @get:IdRes
    abstract val navGraphId: Int

    override val importantForAnalytics: Boolean
        get() = false

    /**
     * The fragment-scoped view model outlives a recreated fragment, so when this lazy block runs
     * again on the new instance, isInitialized is already true and the existing shared link is
     * kept rather than replaced.
     */
    override val viewModel: BasePortfolioDetailedEntityViewModel by lazy {
        val flowViewModel by viewModels<BasePortfolioDetailedEntityViewModel>()
        if (!flowViewModel.isInitialized()) {
            try {
                // Reading this delegate at the next line looks up the back stack entry for
                // navGraphId; when no such entry exists that lookup throws
                // IllegalArgumentException, which the catch below handles.
                val sharedViewModel by navGraphViewModels<PortfolioDetailedEntitySharedViewModel>(navGraphId) {
                    defaultViewModelProviderFactory
                }
                flowViewModel.setSharedViewModel(sharedViewModel)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                // The nav graph back stack entry is not available, so the shared view model is scoped to this fragment
                val sharedViewModel by viewModels<PortfolioDetailedEntitySharedViewModel>()
                // With this fallback the shared data lives only as long as this dialog and is not
                // seen by other destinations of the graph.
                flowViewModel.setSharedViewModel(sharedViewModel)
            }
        }
        flowViewModel
    }

    /**
     * Lazy because requireContext only works once the fragment is attached; it is first read
     * inside the observers, after that point.
     */
    private val decimalHighlightColor by lazy {
        ContextCompat.getColor(requireContext(), R.color.open_position_quotes_fraction)
    }

    /**
     * Before onCreateView or after onDestroyView the view is null, so error display falls back to
     * the base class's choice.
     */
    override fun getContentViewForError(): View {
        return view ?: super.getContentViewForError()
    }

	/**
	 * Only called from an observer bound to viewLifecycleOwner, so requireView has a view to
	 * return whenever this runs.
	 */
	private fun showLoading(visible: Boolean) {
		requireView().findViewById<View>(R.id.progressBarView).isVisible = visible
	}

    /**
     * Registration happens once per view: the branch between position and order is chosen from the
     * flag's current value, so a null flag here leaves both entity observers unregistered and
     * later changes to the flag are not picked up.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //initial data
        with(viewModel) {
            //this block set initial data to UI
            sharedDataIsOpenedPosition.value?.let { positionTypeIsOpened ->
                if (positionTypeIsOpened) {
                    // A null model leaves every view as it is; title falls back to the symbol when
                    // displayTitle is null.
                    sharedDataOpenedPositionModel.observe(viewLifecycleOwner) { entityModel ->
                        if (entityModel != null) {
                            requireView().findViewById<TextView>(R.id.collapsedToolbarTitleTextView).text =
                                entityModel.displayTitle ?: entityModel.symbol

                            requireView().findViewById<SimpleDraweeView>(R.id.collapsedToolbarSymbolIcoDraweeView)
                                .setImageURI(entityModel.iconUrl)

                            requireView().findViewById<TextView>(R.id.openingPriceValueTextView).text =
                                entityModel.priceOpen.formatAmountDecimalHighlight(
                                    currency = entityModel.priceCurrency,
                                    decimals = entityModel.digits,
                                    decimalPointColor = decimalHighlightColor,
                                )
                            // Without an operation action only the title, icon and opening price
                            // are filled; buttons, volume, P/L, ticket, date, swap and SL/TP keep
                            // their layout defaults.
                            portfolioOperationAction?.let { operationType ->
                                val volume = NumberFormat.getNumberInstance()
                                    .format(entityModel.volume)
                                // BUY: the primary button reads "buy more" in the buy colour and
                                // the secondary reads "sell" in the sell colour; SELL swaps both
                                // texts and colours.
                                when (operationType) {
                                    PortfolioOperationAction.BUY -> {
                                        requireView()
                                            .findViewById<Button>(R.id.openMorePositionsBtn)
                                            .setText(R.string.portfolio_order_button_title_buy_more)
                                        requireView().findViewById<Button>(R.id.closeCurrentBtn)
                                            .setText(R.string.portfolio_order_button_title_sell)

                                        // A null context skips only the colouring; the button
                                        // texts above are already set.
                                        context?.let { ctx ->
                                            requireView()
                                                .findViewById<Button>(R.id.openMorePositionsBtn)
                                                .setBackgroundColor(ctx.getColor(R.color.color_buy))

                                            requireView()
                                                .findViewById<Button>(R.id.closeCurrentBtn)
                                                .setBackgroundColor(ctx.getColor(R.color.color_sell))
                                        }
                                    }
                                    PortfolioOperationAction.SELL -> {
                                        requireView()
                                            .findViewById<Button>(R.id.openMorePositionsBtn)
                                            .setText(R.string.portfolio_order_button_title_sell_more)
                                        requireView().findViewById<Button>(R.id.closeCurrentBtn)
                                            .setText(R.string.portfolio_order_button_title_buy)

                                        context?.let { ctx ->
                                            requireView()
                                                .findViewById<Button>(R.id.openMorePositionsBtn)
                                                .setBackgroundColor(ctx.getColor(R.color.color_sell))

                                            requireView()
                                                .findViewById<Button>(R.id.closeCurrentBtn)
                                                .setBackgroundColor(ctx.getColor(R.color.color_buy))
                                        }
                                    }
                                }

                                // The volume was formatted with the default locale's number
                                // format, e.g. 1234.5 becomes "1,234.5" in a US locale, before
                                // being placed into the format string.
                                requireView().findViewById<TextView>(R.id.volumeValueTextView).text =
                                    getString(
                                        R.string.fmt_portfolio_detailed_entity_volume_value,
                                        volume
                                    )

                                requireView()
                                    .findViewById<TextView>(R.id.volumeValueTextView)
                                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        ContextCompat.getDrawable(
                                            requireActivity(),
                                            when (operationType) {
                                                PortfolioOperationAction.BUY -> R.drawable.ic_quotes_buy
                                                PortfolioOperationAction.SELL -> R.drawable.ic_quotes_sell
                                            }
                                        ), null, null, null
                                    )
                                // Shown for positions only (hidden for orders below); the first
                                // value comes from the model's pl, later ones from the positionPL
                                // observer.
                                requireView().findViewById<TextView>(R.id.profitTextView)
                                    .isVisible = true
                                updateOpenedPositionPL(
                                    entityModel.pl,
                                    entityModel.accountCurrency,
                                )

                                requireView().findViewById<TextView>(R.id.ticketTextView).text =
                                    entityModel.id.toString()
                                // The open time is rendered with the fixed pattern "dd MMM HH:mm"
                                // through the helper on ClosedDealDialogFragment.
                                requireView().findViewById<TextView>(R.id.openDateTextView).text =
                                    ClosedDealDialogFragment.convertTimestampToDateFormat(
                                        entityModel.timestamp, "dd MMM HH:mm"
                                    )

                                // compareTo rather than equals so that scale is ignored: 0.00 and
                                // 0 both hide the swap row, whereas
                                // BigDecimal("0.00").equals(ZERO) is false.
                                requireView().findViewById<Group>(R.id.swapItemsGroup).isVisible =
                                    entityModel.swap.compareTo(BigDecimal.ZERO) != 0
                                requireView().findViewById<TextView>(R.id.swapTextView).text =
                                    entityModel.swap.formatWithConstFractionPortion(
                                        fractionDigits = 2,
                                    )

                                // SL and TP use the instrument's digits; when a level is not set
                                // the placeholder string is shown instead of the stored price.
                                val priceDigits = entityModel.digits
                                requireView().findViewById<TextView>(R.id.stopLossValueTextView).text =
                                    if (entityModel.hasSL) {
                                        entityModel.priceSL.formatWithConstFractionPortion(priceDigits)
                                    } else getString(R.string.portfolio_detailed_entity_tp_sl_not_set)
                                requireView().findViewById<TextView>(R.id.takeProfitValueTextView).text =
                                    if (entityModel.hasTP) {
                                        entityModel.priceTP.formatWithConstFractionPortion(priceDigits)
                                    } else getString(R.string.portfolio_detailed_entity_tp_sl_not_set)
                            }
                        }
                    }
                } else {
                    // Pending orders fill the same views, but the opening price comes from
                    // priceOrder and the volume from volumeInitial.
                    sharedDataPendingOrderModel.observe(viewLifecycleOwner) { entityModel ->
                        if (entityModel != null) {
                            requireView().findViewById<TextView>(R.id.collapsedToolbarTitleTextView).text =
                                entityModel.displayTitle ?: entityModel.symbol

                            requireView().findViewById<SimpleDraweeView>(R.id.collapsedToolbarSymbolIcoDraweeView)
                                .setImageURI(entityModel.iconUrl)

                            val openingPrice = entityModel.priceOrder.formatAmountDecimalHighlight(
                                currency = entityModel.priceCurrency,
                                decimals = entityModel.digits,
                                decimalPointColor = decimalHighlightColor,
                            )
                            requireView().findViewById<TextView>(R.id.openingPriceValueTextView).text =
                                openingPrice

                            portfolioOperationAction?.let { operationType ->
                                val volume = NumberFormat.getNumberInstance()
                                    .format(entityModel.volumeInitial)
                                requireView().findViewById<TextView>(R.id.volumeValueTextView).text =
                                    getString(
                                        R.string.fmt_portfolio_detailed_entity_volume_value,
                                        volume
                                    )
                                requireView()
                                    .findViewById<TextView>(R.id.volumeValueTextView)
                                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        ContextCompat.getDrawable(
                                            requireContext(),
                                            when (operationType) {
                                                // Orders use the confirm-button icons, whereas
                                                // positions use the quote icons for the same action.
                                                PortfolioOperationAction.BUY -> R.drawable.ic_portfolio_btn_confirm_buy
                                                PortfolioOperationAction.SELL -> R.drawable.ic_portfolio_btn_confirm_sell
                                            }
                                        ), null, null, null
                                    )
                                // Pending orders have no profit line, so the view is hidden; the
                                // positionPL observer below can still write to it.
                                requireView().findViewById<TextView>(R.id.profitTextView)
                                    .isVisible = false

                                requireView().findViewById<TextView>(R.id.ticketTextView).text =
                                    entityModel.id.toString()

                                // Swap text is set, but the swapItemsGroup visibility is not
                                // changed in this branch, so it stays at whatever the layout or an
                                // earlier position update left.
                                requireView().findViewById<TextView>(R.id.swapTextView).text =
                                    entityModel.swap.formatWithConstFractionPortion(
                                        fractionDigits = 2,
                                    )

                                val priceDigits = entityModel.digits
                                requireView().findViewById<TextView>(R.id.stopLossValueTextView).text =
                                    if (entityModel.hasSL) {
                                        entityModel.priceSL.formatWithConstFractionPortion(priceDigits)
                                    } else getString(R.string.portfolio_detailed_entity_tp_sl_not_set)
                                requireView().findViewById<TextView>(R.id.takeProfitValueTextView).text =
                                    if (entityModel.hasTP) {
                                        entityModel.priceTP.formatWithConstFractionPortion(priceDigits)
                                    } else getString(R.string.portfolio_detailed_entity_tp_sl_not_set)
                            }
                        }
                    }
                }
            }

            // Skips the update when decimals are null; otherwise formats with the price currency
            // from the view model and highlights the fraction.
            fun updateQuoteTextView(textView: TextView, decimals: Int?, value: BigDecimal) {
                if (decimals != null) {
                    textView.text = value.formatAmountDecimalHighlight(
                        currency = getPriceCurrency(),
                        decimals = decimals,
                        decimalPointColor = decimalHighlightColor,
                    )
                }
            }

            //this block refreshes the quotes in the UI
            sharedDataQuotes.observe(viewLifecycleOwner) { quotesModel ->
                portfolioOperationAction?.let { operationType ->
                    val marketPriceValue = when (operationType) {
                        // A BUY action shows the bid and a SELL action the ask.
                        PortfolioOperationAction.BUY -> quotesModel.bidValue
                        PortfolioOperationAction.SELL -> quotesModel.askValue
                    }

                    // Digits come from whichever model matches the flag; a null flag or a
                    // not-yet-loaded model gives null, and the whole quote update is skipped.
                    val decimals = if (sharedDataIsOpenedPosition.value == true) {
                        sharedDataOpenedPositionModel.value?.digits
                    } else if (sharedDataIsOpenedPosition.value == false) {
                        sharedDataPendingOrderModel.value?.digits
                    } else null
                    if (decimals != null) {
                        // The previous price is read back from the text currently shown; on the
                        // first quote the view is empty, so it equals the new price.
                        val previousPrice = with(requireView().findViewById<TextView>(R.id.quoteValueTextView)) {
                            val quoteMoneyTemp = text.toString()
                            if (quoteMoneyTemp.isEmpty()) {
                                marketPriceValue
                            } else {
                                quoteMoneyTemp.formatToBigDecimal()
                            }
                        }
                        // Only a strict rise gives the up arrow: shown 1.2345 then 1.2350 is up,
                        // while an equal price (including the first quote) or a fall gives the
                        // down arrow.
                        val indicatorIcon = ContextCompat.getDrawable(
                            requireContext(),
                            if (previousPrice < marketPriceValue) R.drawable.ic_diff_up
                            else R.drawable.ic_diff_down
                        )

                        // The expanded quote and the collapsed toolbar subtitle always show the
                        // same value and direction.
                        updateQuoteTextView(
                            requireView().findViewById(R.id.quoteValueTextView),
                            decimals,
                            marketPriceValue
                        )
                        updateQuoteTextView(
                            requireView().findViewById(R.id.collapsedToolbarSubtitleTextView),
                            decimals,
                            marketPriceValue
                        )

                        requireView().findViewById<TextView>(R.id.quoteValueTextView)
                            .setCompoundDrawablesRelativeWithIntrinsicBounds(indicatorIcon, null, null, null)
                        // The subtitle carries the action icon at its start and the direction
                        // arrow at its end, while the expanded quote shows only the arrow.
                        requireView().findViewById<TextView>(R.id.collapsedToolbarSubtitleTextView)
                            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    when (operationType) {
                                        PortfolioOperationAction.BUY -> R.drawable.ic_open_trading_buy
                                        PortfolioOperationAction.SELL -> R.drawable.ic_open_trading_sell
                                    }
                                ), null, indicatorIcon,
                                null,
                            )
                    }
                }
            }

	        // Only the progress bar is driven here: Loading shows it, Default and Error both hide
	        // it.
	        sharedDataSaveChangesUiState.observe(viewLifecycleOwner) {
		        when (it) {
			        PortfolioDetailedEntitySharedViewModel.SaveChangesUiState.Loading -> {
				        showLoading(true)
			        }
			        PortfolioDetailedEntitySharedViewModel.SaveChangesUiState.Default -> {
				        showLoading(false)
			        }
			        PortfolioDetailedEntitySharedViewModel.SaveChangesUiState.Error -> {
				        showLoading(false)
			        }
		        }
	        }

            // Live P/L updates only carry the amount; the currency is read from the current
            // open-position model and is null when none is loaded.
            positionPL.observe(viewLifecycleOwner) { plModel ->
                updateOpenedPositionPL(
                    profit = plModel.profit,
                    currency = sharedDataOpenedPositionModel.value?.accountCurrency,
                )
            }
        }
    }

	/**
	 * Opens expanded and draggable; on show, the window resizes for the keyboard and keeps it
	 * hidden initially.
	 */
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		return onCreateDialogExpanded(
			bundle = savedInstanceState,
			setDraggable = true,
			onShowListener = { dialog ->
				dialog.window?.setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
						WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
				)
			}
		)
	}

	/**
	 * The amount is formatted without its sign, and the sign is carried by colour and string
	 * resource: -12.5 formats 12.5 with the negative string in the sell colour, while zero counts
	 * as profit because signum is 0.
	 */
	private fun updateOpenedPositionPL(profit: BigDecimal, currency: Currency?) {
		val profitValue = profit.abs().formatAmount(currency = currency)
		with(requireView().findViewById<TextView>(R.id.profitTextView)) {
			if (profit.signum() >= 0) {
				setTextColor(requireContext().getColor(R.color.color_buy))
				text = requireContext().getString(
					R.string.fmt_profit_positive, profitValue
				)
			} else {
				setTextColor(requireContext().getColor(R.color.color_sell))
				text = getString(
					R.string.fmt_profit_negative, profitValue
				)
			}
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		return inflater.inflate(
			R.layout.fmt_portfolio_detailed_entity,
			container,
			false
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Subtitle alpha is |offset| / totalScrollRange: fully expanded (offset 0) hides it,
		// offset -100 of a 200 range gives 0.5, and fully collapsed (-200) shows it completely.
		with(requireView().findViewById<AppBarLayout>(R.id.appBar)) {
			addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
				requireView().findViewById<TextView>(R.id.collapsedToolbarSubtitleTextView).alpha =
					abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)
			})
		}

		with(requireView().findViewById<ImageView>(R.id.closeCollapsedImageView)) {
			setOnClickListener {
				// Closing is delegated to the view model's navigation rather than dismissing the
				// dialog directly.
				viewModel.navigateUp()
			}
		}

		// The trading shortcut exists only for the portfolio graph; in every other graph the
		// button is hidden.
		if (navGraphId == R.id.portfolio) {
			with(requireView().findViewById<ImageButton>(R.id.toTradingFragmentButton)) {
				setOnClickListener {
					with(viewModel) {
						if (navGraphId == R.id.for_you || navGraphId == R.id.portfolio) {
							// Nothing happens when the view model has no symbol; otherwise the
							// suspend call runs in viewModelScope, so it is tied to the view model
							// rather than to this view.
							getSymbol()?.let {
								viewModelScope.launch {
									toTradingFragmentButtonClicked()
								}
							}
						}
					}
				}
				isVisible = true
			}
		} else {
			// Hidden explicitly so a button left visible by the layout never appears outside the
			// portfolio graph.
			with(requireView().findViewById<ImageButton>(R.id.toTradingFragmentButton)) {
				isVisible = false
			}
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
