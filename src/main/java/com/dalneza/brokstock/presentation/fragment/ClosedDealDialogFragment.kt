/*
 * Shows the details of one closed deal and lets the user open a buy or sell flow for the same
 * instrument. The navigation arguments are copied into the view model in onCreate, and the
 * observer registered in onActivityCreated fills every text view from that value. It colours the
 * profit by sign and hides the position price and close reason when they do not apply. The click
 * handlers read the same view-model value when clicked, so the trade button acts on the deal being
 * shown. The companion helper formats the closing time, which is given in seconds.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.ForYouDirections
import com.dalneza.brokstock.domain.entity.BuySellDirection
import com.dalneza.brokstock.presentation.model.PortfolioOperationAction
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.dalneza.brokstock.presentation.viewmodel.ClosedDealViewModel
import com.dalneza.brokstock.utility.formatAmount
import com.dalneza.brokstock.utility.formatWithCustomFractionPortion
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class ClosedDealDialogFragment : Hilt_ClosedDealDialogFragment() {

    /**
     * Carries the closed deal model from navigation and is read only in onCreate.
     */
    private val args: ClosedDealDialogFragmentArgs by navArgs()
    override val viewModel: ClosedDealViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any view exists, so the observer registered later receives this deal. Each
        // time onCreate runs, including after recreation, the value is reset from the navigation
        // arguments.
        viewModel._fragmentArgs.value = args.closedDealModel
    }

    override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fmt_closed_deal, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The deal is read from the view model when clicked, and nothing happens if it is null.
        requireView().findViewById<Button>(R.id.openMoreBtn).setOnClickListener {
            viewModel.fragmentArgs.value?.let { closedDealModel ->

                val direction = viewModel.fragmentArgs.value?.action
                    ?.let {
                        // Only BUY and SELL map to a trade direction. Any other action yields
                        // null, so the click then opens nothing.
                        when (it) {
                            PortfolioOperationAction.BUY -> BuySellDirection.BUY
                            PortfolioOperationAction.SELL -> BuySellDirection.SELL
                            else -> null
                        }
                    }

                // The trade form reuses the deal's symbol, titles, icon, digits and price
                // currency. It forces allowTrade to true and leaves category and trade start
                // empty.
                direction?.let { action ->
                    viewModel.navigate(
                        ForYouDirections.actionGlobalToBuySellNavGraph(
                            SymbolTradingModel(
                                name = closedDealModel.symbol,
                                fullTitle = closedDealModel.fullTitle,
                                displayTitle = closedDealModel.displayTitle,
                                icoPath = closedDealModel.iconUrl,
                                category = null,
                                digits = closedDealModel.digits,
                                tradeStart = null,
                                allowTrade = true,
                                currency = closedDealModel.priceCurrency
                            ),
                            action
                        )
                    )
                }
            }
        }

        // Opens the margin tooltip text for the swap field.
        requireView().findViewById<ImageButton>(R.id.swapTooltipImageView).setOnClickListener {
            viewModel.showTooltip(R.string.tooltip_margin)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Bound to the view lifecycle, so the observer stops when the view is destroyed. Every
        // emission rewrites all fields, so a new deal fully replaces the previous one on screen.
        viewModel.fragmentArgs.observe(viewLifecycleOwner) { closedDeal ->
            val digits = closedDeal.digits
            requireView().findViewById<TextView>(R.id.dealValueTextView).text =
                closedDeal.id.toString()
            // Falls back to the raw symbol when no display title is set.
            requireView().findViewById<TextView>(R.id.instrumentValueTextView).text =
                closedDeal.displayTitle ?: closedDeal.symbol
            requireView().findViewById<TextView>(R.id.tradeVolumeValueTextView).text =
                getString(
              R.string.fmt_portfolio_detailed_closed_deal_trade_volume_value,
              closedDeal.volume.formatWithCustomFractionPortion(digits, true)
                )
            // entry is passed to getString as a string resource id, so it must name an existing
            // resource or the lookup throws.
            requireView().findViewById<TextView>(R.id.entryValueTextView).text =
                getString(closedDeal.entry)

            // The sign is dropped here and carried instead by the template and colour chosen
            // below. For a total of -12.50, the amount is formatted from 12.50 and the negative
            // template is used.
            val diffAmountFormatted = closedDeal.total.abs().let {
                it.formatAmount(closedDeal.accountCurrency)
            }

            // A zero total counts as non-negative, so it gets the buy colour and the positive
            // template.
            if (closedDeal.total.signum() >= 0) {
                requireView().findViewById<TextView>(R.id.diffValueTextView).setTextColor(
                  requireContext().getColor(
                    R.color.color_buy
                  )
                )

                requireView().findViewById<TextView>(R.id.diffValueTextView).text =
                    getString(R.string.fmt_profit_positive, diffAmountFormatted)
            } else {
                requireView().findViewById<TextView>(R.id.diffValueTextView).setTextColor(
                  requireContext().getColor(
                    R.color.color_sell
                  )
                )
                requireView().findViewById<TextView>(R.id.diffValueTextView).text =
                    getString(R.string.fmt_profit_negative, diffAmountFormatted)
            }

            // compareTo ignores scale, so both 0.00 and 0 hide the field. equals would treat 0.00
            // as non-zero and show a zero price.
            if (closedDeal.pricePosition.compareTo(BigDecimal.ZERO) == 0) {
                requireView().findViewById<TextView>(R.id.positionPriceValueTextView).visibility =
                    View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.positionPriceValueTextView).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.positionPriceValueTextView).text =
                    closedDeal.pricePosition.formatAmount(
                      closedDeal.priceCurrency,
                      digits
                    )
            }

            requireView().findViewById<TextView>(R.id.tradePriceValueTextView).text =
                closedDeal.price.formatAmount(closedDeal.priceCurrency, digits)
            // The deal time is passed in seconds and converted by the helper below.
            requireView().findViewById<TextView>(R.id.closingTimeValueTextView).text =
                convertTimestampToDateFormat(closedDeal.time, "HH:mm dd.MM.yyyy")

            val context = requireContext()

            val reasonVisibility = requireView().findViewById<TextView>(R.id.reasonValueTextView)
            // Known close reasons are shown, any other reason hides the field
            reasonVisibility.visibility = when (closedDeal.reason) {
                // Each branch sets the text as a side effect and then yields the visibility
                // assigned above.
                0 -> {
                    reasonVisibility.text =
                        context.getString(R.string.portfolio_deal_reason_closed)
                    View.VISIBLE
                }
                3 -> {
                    reasonVisibility.text =
                        context.getString(R.string.portfolio_deal_reason_stop_loss)
                    View.VISIBLE
                }
                4 -> {
                    reasonVisibility.text =
                        context.getString(R.string.portfolio_deal_reason_take_profit)
                    View.VISIBLE
                }
                5 -> {
                    reasonVisibility.text =
                        context.getString(R.string.portfolio_deal_reason_stop_out)
                    View.VISIBLE
                }
                else -> View.GONE
            }

            // Commission and swap always use two fraction digits in the account currency, unlike
            // prices, which use the instrument's digits.
            requireView().findViewById<TextView>(R.id.commissionValueTextView).text =
                closedDeal.commission.formatAmount(closedDeal.accountCurrency, fractionPortion = 2)
            requireView().findViewById<TextView>(R.id.swapValueTextView).text =
                closedDeal.storage.formatAmount(closedDeal.accountCurrency, fractionPortion = 2)
        }
    }

    companion object {
        // The given time is in seconds and is converted to milliseconds before formatting
        @JvmStatic
        fun convertTimestampToDateFormat(
          millionSecond: Long,
          dateFormat: String
        ): String {
            // Timestamp(millionSecond).time returns the same number, so the value passed on is
            // still in seconds. For 90, the conversion below gives 90000 milliseconds.
            val timestamp = Timestamp(millionSecond)
            // A new formatter is built on each call with the default locale and the default time
            // zone. The same deal time can therefore read differently on devices set to different
            // zones.
            val simpleDateFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
            return simpleDateFormat.format(Date(TimeUnit.SECONDS.toMillis(timestamp.time)))
        }
    }
}
