/*
 * Binds one portfolio position row from a SymbolPositionWithCurrencyModel. setData shows the side
 * label, the stop-loss and take-profit badges, the lot count, the open price and the cost. It also
 * shows the profit both as an amount and as a percent of the sum invested, and the profit's sign
 * picks one colour for both profit texts. Prices use priceCurrencyCode, while cost and profit use
 * costCurrencyCode.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.PortfolioOperationAction
import com.dalneza.brokstock.presentation.model.SymbolPositionWithCurrencyModel
import com.dalneza.brokstock.utility.formatAmount
import com.dalneza.brokstock.utility.formatPercent

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.android.synthetic.main.item_position.view.*

class PositionView(
    context: Context,
    set: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, null, defStyle), UniversalListAdapter.Universal<SymbolPositionWithCurrencyModel> {

    init {
        inflate(context, R.layout.item_position, this)
    }

    override fun setData(model: SymbolPositionWithCurrencyModel) {

        // The label is made visible first so a row rebound from a hidden state shows again, and
        // any action besides BUY or SELL hides it with INVISIBLE, which keeps its space.
        positionActionTextView.visibility = View.VISIBLE
        when (model.symbolPositionModel.action) {
            PortfolioOperationAction.BUY -> {
                positionActionTextView.text = context.getString(R.string.item_position_buy)
                positionActionTextView.setTextColor(context.getColor(R.color.color_buy))
            }
            PortfolioOperationAction.SELL -> {
                positionActionTextView.text = context.getString(R.string.item_position_sell)
                positionActionTextView.setTextColor(context.getColor(R.color.color_sell))
            }
            else -> positionActionTextView.visibility = View.INVISIBLE
        }
        // A stop-loss at zero or below is hidden with INVISIBLE, so its space stays reserved.
        positionSlTextView.visibility =
            if (model.symbolPositionModel.priceSL <= BigDecimal.ZERO) View.INVISIBLE else View.VISIBLE
        positionSlTextView.text = context.getString(R.string.portfolio_position_badge_stop_loss)
        // The when below overrides this INVISIBLE with GONE under the same condition, so
        // take-profit ends collapsed while stop-loss only hides.
        positionTpTextView.visibility =
            if (model.symbolPositionModel.priceTP <= BigDecimal.ZERO) View.INVISIBLE else View.VISIBLE

        when {
            model.symbolPositionModel.priceTP > BigDecimal.ZERO -> {
                positionTpTextView.text = context.getString(R.string.portfolio_position_badge_take_profit)
            }
            else -> {
                positionTpTextView.visibility = View.GONE
            }
        }

        lotAmountTextView.text = String.format(
            context.getString(R.string.portfolio_gift_stock_item_lot),
            model.symbolPositionModel.volume
        )
        priceOfLotTextView.text = context.getString(
            R.string.tab_symbol_chart_for_price,
            model.symbolPositionModel.priceOpen.formatAmount(model.priceCurrencyCode)
        )

        positionCostTextView.text = model.symbolPositionModel.cost.formatAmount(model.costCurrencyCode)

        // Profit comes from profit.all when profit is present, otherwise from pl.
        val pl = model.symbolPositionModel.profit?.all ?: model.symbolPositionModel.pl

        // The absolute value is formatted, and the sign comes back through the negative or
        // positive format string chosen below.
        val formattedProfit = pl.abs()?.formatAmount(model.costCurrencyCode)
        // startPrice is the cost minus the profit, the sum originally invested: a cost of 1100
        // with a profit of 100 gives 1000.
        val startPrice = model.symbolPositionModel.cost - pl

        // Profit relative to the invested amount, in percent
        val profitPercent = when {
            // compareTo is used rather than equals so that a zero of any scale, such as 0.00,
            // counts as zero and yields 0 percent. Otherwise the division rounds to four places
            // HALF_UP and is then multiplied by 100: 100 / 1000 gives 0.1000, which is 10 percent,
            // and 1 / 3 gives 0.3333, about 33.33.
            startPrice.compareTo(BigDecimal.ZERO) != 0 -> {
                pl.divide(startPrice, 4, RoundingMode.HALF_UP)
            }
            else -> BigDecimal.ZERO
        } * BigDecimal.valueOf(100.0)

        // This when sets both texts and yields the colour, and a profit of zero takes the positive
        // branch and the buy colour.
        val color = when {
            pl.signum() < 0 -> {
                positionProfitTextView.text = context.getString(R.string.fmt_profit_negative, formattedProfit)
                positionPercentProfitTextView.text = context.getString(
                    R.string.fmt_profit_negative_in_brackets,
                    profitPercent.abs().formatPercent(context)
                )
                context.getColor(R.color.color_sell)
            }
            else -> {
                positionProfitTextView.text = context.getString(R.string.fmt_profit_positive, formattedProfit)
                positionPercentProfitTextView.text = context.getString(
                    R.string.fmt_profit_positive_in_brackets,
                    profitPercent.abs().formatPercent(context)
                )
                context.getColor(R.color.color_buy)
            }
        }
        positionProfitTextView.setTextColor(color)
        positionPercentProfitTextView.setTextColor(color)
    }
}
