/*
 * PortfolioAdapter shows one mixed portfolio list of a header, gift stocks, open positions, an
 * active-orders summary, an account-creation status and an empty-positions placeholder.
 * getItemViewType maps each model class to an int code, onCreateViewHolder uses that code to
 * inflate a holder, and onBindViewHolder uses it to fill the holder. A bind that comes with a
 * Bundle payload only refreshes cost and profit on gift and position rows. A position whose trade
 * start is still ahead gets one coroutine per holder that rebinds the row when trading starts, and
 * detaching from the RecyclerView cancels these coroutines. Callers set the callback properties to
 * receive clicks.
 */
package com.dalneza.brokstock.presentation.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.AccountCreateStatusModel
import com.dalneza.brokstock.presentation.model.EmptyPortfolioPositions
import com.dalneza.brokstock.presentation.model.GiftModel
import com.dalneza.brokstock.presentation.model.HeaderModel
import com.dalneza.brokstock.presentation.model.ItemOrderModel
import com.dalneza.brokstock.presentation.model.OpenedPositionModelNew
import com.dalneza.brokstock.presentation.model.PortfolioOperationAction
import com.dalneza.brokstock.presentation.model.PositionsInfoGiftUpdatesModel
import com.dalneza.brokstock.presentation.model.PositionsInfoPositionCostModel
import com.dalneza.brokstock.presentation.model.ProfitType
import com.dalneza.brokstock.presentation.model.Screen
import com.dalneza.brokstock.utility.formatAmount
import com.dalneza.brokstock.utility.formatPercent
import com.dalneza.brokstock.utility.view.OpenAccountButton

import java.math.BigDecimal
import java.math.RoundingMode
import java.sql.Timestamp
import java.text.NumberFormat
import java.util.Currency
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.account_empty_positions.view.*
import kotlinx.android.synthetic.main.item_orders.view.*
import kotlinx.android.synthetic.main.item_portfolio_gift_header.view.*
import kotlinx.android.synthetic.main.item_portfolio_gift_stock_new.view.*
import kotlinx.android.synthetic.main.item_portfolio_open_position.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PortfolioAdapter<T : Any> :
  ListAdapter<T, RecyclerView.ViewHolder>(BaseItemCallback<T>()) {

  /**
   * The callbacks are read when a click happens, so they can be set or replaced after binding, and
   * a null callback makes the click do nothing.
   */
  var onGiftItemClick: ((GiftModel) -> Unit)? = null
  var onPositionItemClick: ((OpenedPositionModelNew) -> Unit)? = null
  var onCreatePositionClick: (() -> Unit)? = null
  var onOpenAccountClick: (() -> Unit)? = null
  var onActiveDealsClick: (() -> Unit)? = null

  /**
   * When contexts are combined, the later dispatcher replaces the earlier one, so Main wins here
   * and the launched jobs resume on the main thread. The SupervisorJob keeps one failed child from
   * cancelling the others.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + Dispatchers.Main)

  /**
   * Holds at most one pending trade-start job per holder, so a recycled holder can cancel the job
   * it got for its previous item.
   */
  private val tradeStartJobs = mutableMapOf<RecyclerView.ViewHolder, Job>()

  /**
   * cancelChildren stops the pending jobs but leaves the SupervisorJob active, so the adapter can
   * launch again if it is attached later.
   */
  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    scope.coroutineContext.cancelChildren()
    tradeStartJobs.clear()
  }

  /**
   * These codes must match the branches in both onBindViewHolder overloads and in
   * onCreateViewHolder. Any other item class throws, so every submitted element must be one of
   * these six models.
   */
  override fun getItemViewType(position: Int): Int = when (currentList[position]) {
    is HeaderModel -> 0
    is GiftModel -> 1
    is OpenedPositionModelNew -> 2
    is ItemOrderModel -> 3
    is AccountCreateStatusModel -> 4
    is EmptyPortfolioPositions -> 5
    else -> throw IllegalArgumentException("Wrong item type: ${currentList[position]}")
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // This cast holds because every holder built in onCreateViewHolder extends ItemHolder.
    holder as ItemHolder
    val item = currentList[position]

    when (getItemViewType(position)) {
      0 -> {
        item as HeaderModel
        holder as HeaderItemHolder
        holder.bindView(item)
      }
      1 -> {
        item as GiftModel
        // The listener captures the bound item, so it is set again on every bind instead of once
        // at creation.
        holder.itemView.setOnClickListener { onGiftItemClick?.invoke(item) }
        holder as GiftItemHolder
        holder.bindView(item)
      }
      2 -> {
        item as OpenedPositionModelNew
        holder.itemView.setOnClickListener { onPositionItemClick?.invoke(item) }
        // Drops the job left from the holder's previous item before a new one may be scheduled.
        // Otherwise a stale timer could refresh a row that now shows something else.
        tradeStartJobs.remove(holder)?.cancel()

        // trading has not started yet: rebind the item once it starts
        if (item.tradeStart != null) {
          // For example, if tradeStart is 5000 ms ahead, delayStart is 5000 and a job is launched.
          // If tradeStart is already past, no job is launched and bindView hides the lock.
          val delayStart   =
            item.tradeStart.time - System.currentTimeMillis()

          if(delayStart > 0) {

            // The delay is recomputed at launch time, and a non-positive delay returns at once.
            // The holder's current position is the one used for the refresh.
            tradeStartJobs[holder] = scope.launch {
              delay(item.tradeStart.time - System.currentTimeMillis())
              val current = holder.adapterPosition
              // notifyItemChanged without a payload reaches the full bind. There the delay is no
              // longer positive, so no new job is created and the lock icon is hidden.
              if (current != RecyclerView.NO_POSITION) notifyItemChanged(current)
            }
          }
        }

        holder as PositionItemHolder
        holder.bindView(item)
      }
      3 -> {
        item as ItemOrderModel
        holder.itemView.setOnClickListener { onActiveDealsClick?.invoke() }
        holder as ActiveDealsHolder
        holder.containerView.orderTitleTextView.text = item.title
        holder.containerView.orderSubtitleTextView.text = item.subTitle
        // All three icons are hidden first so a recycled holder keeps no icons from an earlier
        // item. With two URLs, icons one and two become visible and icon three stays hidden.
        holder.containerView.icon1SimpleDraweeView.visibility = GONE
        holder.containerView.icon2SimpleDraweeView.visibility = GONE
        holder.containerView.icon3SimpleDraweeView.visibility = GONE

        item.items.take(3).forEachIndexed { index, itemUrl ->
          when (index) {
            0 -> {
              holder.containerView.icon1SimpleDraweeView.setImageURI(itemUrl)
              holder.containerView.icon1SimpleDraweeView.visibility = VISIBLE
            }
            1 -> {
              holder.containerView.icon2SimpleDraweeView.setImageURI(itemUrl)
              holder.containerView.icon2SimpleDraweeView.visibility = VISIBLE
            }
            2 -> {
              holder.containerView.icon3SimpleDraweeView.setImageURI(itemUrl)
              holder.containerView.icon3SimpleDraweeView.visibility = VISIBLE
            }
          }
        }
      }
      4 -> {
        item as AccountCreateStatusModel
        // The layout's root view must be an OpenAccountButton, or the next cast throws.
        holder as CreateAccountHolder
        (holder.containerView as OpenAccountButton).setData(item)
      }
      // The empty placeholder has no data to bind. Its button was wired once in
      // onCreateViewHolder.
      5 -> {
      }
    }
  }

  /**
   * Holders of view types 4 and 5 get their click listeners here, once per holder, because those
   * listeners do not depend on the bound item.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      0 -> {
        HeaderItemHolder(
          LayoutInflater.from(parent.context)
            .inflate(R.layout.item_portfolio_gift_header, parent, false)
        )
      }
      1 -> {
        GiftItemHolder(
          LayoutInflater.from(parent.context)
            .inflate(R.layout.item_portfolio_gift_stock_new, parent, false)
        )
      }
      2 -> {
        PositionItemHolder(
          LayoutInflater.from(parent.context)
            .inflate(R.layout.item_portfolio_open_position, parent, false)
        )
      }
      3 -> {
        ActiveDealsHolder(
          LayoutInflater.from(parent.context).inflate(R.layout.item_orders, parent, false)
        )
      }
      4 -> {
        val holder = CreateAccountHolder(
          LayoutInflater.from(parent.context).inflate(R.layout.account_create_status, parent, false)
        )
        holder.containerView.setOnClickListener { onOpenAccountClick?.invoke() }
        holder
      }
      5 -> {
        val holder =
          EmptyPositionsHolder(
            LayoutInflater.from(parent.context)
              .inflate(R.layout.account_empty_positions, parent, false)
          )
        holder.containerView.emptyButton.setOnClickListener { onCreatePositionClick?.invoke() }
        holder
      }
      else -> throw IllegalArgumentException("Wrong item type: $viewType")
    }
  }

  /**
   * Payloads come from partial updates such as notifyItemChanged with a payload. When the list is
   * empty, this falls back to the two-argument overload, which does a full bind.
   */
  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int,
    payloads: MutableList<Any>
  ) {
    val itemHolder = holder as ItemHolder

    if (payloads.isEmpty()) {
      onBindViewHolder(itemHolder, position)
    } else {
      // Only the last payload is read, and it must be a Bundle or the cast throws.
      val pairData = payloads.last() as Bundle
      when (getItemViewType(position)) {
        1 -> {
          // A missing parcelable gives null, and the row then keeps what it showed before.
          val giftQuote = pairData.getParcelable<PositionsInfoGiftUpdatesModel?>("key_gift_quote_model")
          // If the key is absent, the profit type defaults to ALL. A string that names no
          // ProfitType constant makes valueOf throw.
          val type = pairData.getString("key_profit_type")
            ?.let { type -> ProfitType.valueOf(type) } ?: ProfitType.ALL

          giftQuote?.let {
            holder as GiftItemHolder

            // The currency comes from the item in the list, since the payload carries only cost
            // and profit.
            holder.updatePL(
              it.cost,
              when (type) {
                ProfitType.DAILY -> it.profit.daily
                ProfitType.ALL -> it.profit.all
              },
              (currentList[position] as GiftModel).accountCurrency
            )
          }
        }
        // The position branch reads its model under a different key but applies the same
        // profit-type rule and update as the gift branch.
        2 -> {
          val positionCost =
            pairData.getParcelable<PositionsInfoPositionCostModel?>("key_position_pl_model")
          val type = pairData.getString("key_profit_type")
            ?.let { type -> ProfitType.valueOf(type) } ?: ProfitType.ALL

          positionCost?.let {
            holder as PositionItemHolder

            holder.updatePL(
              it.cost,
              when (type) {
                ProfitType.DAILY -> it.profit.daily
                ProfitType.ALL -> it.profit.all
              },
              (currentList[position] as OpenedPositionModelNew).accountCurrency
            )
          }
        }
      }
    }
  }

  /**
   * Exposes the root view so the holders can reach child views through the synthetic view
   * properties.
   */
  abstract class ItemHolder(val containerView: View) :
    RecyclerView.ViewHolder(containerView)

  class HeaderItemHolder(containerView: View) : ItemHolder(containerView) {
    fun bindView(item: HeaderModel) {
      containerView.giftHeaderTextView.text = item.title
    }
  }

  class GiftItemHolder(containerView: View) : ItemHolder(containerView) {
    fun bindView(item: GiftModel) {
      containerView.giftSymbolDraweeViewNew.setImageURI(item.icoPath)

      // The lock icon shows unless the gift's target screen is REDEEM_GIFT.
      if(item.target.screen != Screen.REDEEM_GIFT) {
        containerView.availabilityGiftIconGroup.visibility = VISIBLE
        containerView.availabilityGiftIconImageView.setImageResource(R.drawable.ic_lock)
      } else {
        containerView.availabilityGiftIconGroup.visibility = View.GONE
      }

      containerView.giftSymbolTextViewNew.text = item.displayTitle

      val giftContext = containerView.context

      containerView.giftVolumeTextViewNew.text = giftContext.getString(
        R.string.portfolio_gift_stock_item_lot,
        NumberFormat.getNumberInstance().format(item.volume)
      )
      // expirationDate is multiplied by 1000, so it is read as seconds since the epoch.
      val expirationDate = Timestamp(item.expirationDate)
      val date = Date((expirationDate.time * 1000))
      val today = Date()
        // convert truncates toward zero, so 2.9 days left gives 2. A past date gives zero or a
        // negative count, which the plural text then shows as is.
        val daysToExpiration = TimeUnit.DAYS.convert(date.time - today.time, TimeUnit.MILLISECONDS)
      containerView.giftExpirationTextViewNew.text = giftContext.resources.getQuantityString(
        R.plurals.portfolio_gift_stock_item_days_to_expire,
        daysToExpiration.toInt(),
        daysToExpiration.toInt()
      )
      // Three days or fewer, including negative counts, switch the text to the error color.
      val textColor = if (daysToExpiration <= 3) {
        R.color.colorError
      } else {
        R.color.text_color_subline
      }.let { colorInt -> ContextCompat.getColor(giftContext, colorInt) }
      containerView.giftExpirationTextViewNew.setTextColor(textColor)

      // The compound drawables take the same tint as the text, so icon and label always match.
      containerView.giftExpirationTextViewNew.compoundDrawablesRelative.forEach {
        it?.colorFilter = PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN)
      }

      // The full bind ends with the same update that payload binds call, so both paths format
      // profit the same way.
      updatePL(
        item.cost,
        when (item.profitType) {
          ProfitType.DAILY -> item.profit.daily
          ProfitType.ALL -> item.profit.all
        },
        item.accountCurrency
      )
    }

    /**
     * The profit percentage is measured against the invested amount, cost minus profit. For
     * example, cost 110 and profit 10 give 100 invested, 10 / 100 = 0.1000 at four decimals, shown
     * as 10.00 percent. If the invested amount is zero, the percentage is zero.
     */
    fun updatePL(cost: BigDecimal, profit: BigDecimal?, accountCurrency: Currency?) {

      val context: Context = containerView.context

      containerView.giftCostTextViewNew.text = cost.formatAmount(accountCurrency)

      // With a null profit only the cost is updated, and the profit views keep their earlier text
      // and color.
      profit?.let {
        val profitAbs = it.abs().formatAmount(accountCurrency)

        val investedMoney = cost.minus(profit)
        val profitInPercent = if (investedMoney.compareTo(BigDecimal.ZERO) != 0) {
          it.divide(investedMoney, 4, RoundingMode.HALF_UP)
        } else {
          BigDecimal.ZERO
        }.multiply(BigDecimal.valueOf(100.0))

        // A profit of exactly zero counts as positive and uses the buy color and positive formats.
        // Both texts show absolute values, and the sign comes from the chosen format string.
        val colorText = if (profit.signum() >= 0) {
          containerView.giftProfitTextViewNew.text = context.getString(
            R.string.fmt_profit_positive,
            profitAbs
          )

          containerView.giftProfitInPercentTextViewNew.text = context.getString(
            R.string.fmt_profit_positive_in_brackets,
            profitInPercent.abs().formatPercent(context)
          )

          context.getColor(R.color.color_buy)
        } else {
          containerView.giftProfitTextViewNew.text = context.getString(
            R.string.fmt_profit_negative,
            profitAbs
          )

          containerView.giftProfitInPercentTextViewNew.text = context.getString(
            R.string.fmt_profit_negative_in_brackets,
            profitInPercent.abs().formatPercent(context)
          )

          context.getColor(R.color.color_sell)
        }

        containerView.giftProfitTextViewNew.setTextColor(colorText)
        containerView.giftProfitInPercentTextViewNew.setTextColor(colorText)
      }
    }
  }

  /**
   * Binds an open position. The lock icon here works with the adapter's trade-start timer, which
   * rebinds the row when trading begins.
   */
  class PositionItemHolder(containerView: View) : ItemHolder(containerView) {
    fun bindView(item: OpenedPositionModelNew) {

      // The buy/sell label is visible only for margin positions with an action, though its color
      // and text are set whenever an action exists.
      containerView.positionSellBuyTextView.visibility =
        if (item.isMargin && item.action != null) VISIBLE else GONE

      item.action?.let { action ->
        when (action) {
          PortfolioOperationAction.BUY -> {
            containerView.positionSellBuyTextView.setTextColor(
              containerView.context.getColor(
                R.color.color_buy
              )
            )
            containerView.positionSellBuyTextView.text = containerView.positionSellBuyTextView.context.getString(R.string.portfolio_margin_buy)
          }
          PortfolioOperationAction.SELL ->  {
            containerView.positionSellBuyTextView.setTextColor(
              containerView.context.getColor(
                R.color.color_sell
              )
            )
            containerView.positionSellBuyTextView.text = containerView.positionSellBuyTextView.context.getString(R.string.portfolio_margin_sell)
          }
        }
      }

      // The lock shows only while tradeStart is still in the future, and a null tradeStart hides
      // it.
      containerView.positionLockImageView.visibility =
        if (item.tradeStart == null || item.tradeStart != null && item.tradeStart.time <= System.currentTimeMillis()) GONE else VISIBLE

      containerView.positionSymbolDraweeView.setImageURI(item.iconUrl)
      containerView.positionSymbolTextView.text = item.displayTitle
      containerView.positionVolumeTextView.text =
        containerView.context.getString(
          R.string.fmt_portfolio_position_volume,
          NumberFormat.getNumberInstance().format(item.volume)
        )

      containerView.takeProfitBadgeGroup.visibility = if (item.hasTP) VISIBLE else GONE

      containerView.stopLossBadgeGroup.visibility = if (item.hasSL) VISIBLE else GONE

      // Chooses daily or total profit the same way the payload path does with ProfitType.
      val profit = when (item.profitType) {
        ProfitType.DAILY -> item.dailyPL
        ProfitType.ALL -> item.pl
      }

      updatePL(
        item.cost,
        profit,
        item.accountCurrency
      )
    }

    /**
     * Uses the same percentage and color rules as the gift holder's updatePL, written to the
     * position views.
     */
    fun updatePL(cost: BigDecimal, profit: BigDecimal?, accountCurrency: Currency?) {
      val context: Context = containerView.context

      containerView.positionCostTextView.text = cost.formatAmount(accountCurrency)

      profit?.let {
        val profitAbs = it.abs().formatAmount(accountCurrency)

        val investedMoney = cost.minus(profit)
        val profitInPercent = if (investedMoney.compareTo(BigDecimal.ZERO) != 0) {
          it.divide(investedMoney, 4, RoundingMode.HALF_UP)
        } else {
          BigDecimal.ZERO
        }.multiply(BigDecimal.valueOf(100.0))

        val colorText = if (profit.signum() >= 0) {
          containerView.positionProfitTextView.text = context.getString(
            R.string.fmt_profit_positive,
            profitAbs
          )

          containerView.positionProfitInPercentTextView.text = context.getString(
            R.string.fmt_profit_positive_in_brackets,
            profitInPercent.abs().formatPercent(context)
          )

          context.getColor(R.color.color_buy)
        } else {
          containerView.positionProfitTextView.text = context.getString(
            R.string.fmt_profit_negative,
            profitAbs
          )

          containerView.positionProfitInPercentTextView.text = context.getString(
            R.string.fmt_profit_negative_in_brackets,
            profitInPercent.abs().formatPercent(context)
          )

          context.getColor(R.color.color_sell)
        }

        containerView.positionProfitTextView.setTextColor(colorText)
        containerView.positionProfitInPercentTextView.setTextColor(colorText)
      }
    }
  }

  /**
   * Filled directly in onBindViewHolder, so it needs no bind method of its own.
   */
  class ActiveDealsHolder(containerView: View) : ItemHolder(containerView)

  class CreateAccountHolder(containerView: View) : ItemHolder(containerView)

  /**
   * Has no bind logic; its button is wired when the holder is created.
   */
  class EmptyPositionsHolder(containerView: View) : ItemHolder(containerView)
}
