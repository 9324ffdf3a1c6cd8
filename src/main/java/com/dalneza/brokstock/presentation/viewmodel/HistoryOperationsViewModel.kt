/*
 * Builds the paged, date-grouped history of portfolio operations and the details dialogs opened
 * from its rows. A Pager creates a PagingSource that fetches numbered pages from
 * PortfolioInteractor, turns each raw operation into an OperationsEntity chosen by its type
 * string, and computes the neighbouring page keys. The resulting flow inserts a date header
 * wherever the formatted day changes. It then wraps every item as an OperationHistoryModel paired
 * with a layout id for UniversalListAdapter. Deal and payment rows carry click lambdas that build
 * OperationParamType rows and navigate to the operations info dialog, and the whole stream is
 * cached in viewModelScope and exposed as LiveData.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.model.OperationStatusModel

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.ReferralDirections
import com.dalneza.brokstock.domain.entity.OperationsEntity
import com.dalneza.brokstock.domain.entity.portfolio.operations.CommissionEntity
import com.dalneza.brokstock.domain.entity.portfolio.operations.DealEntity
import com.dalneza.brokstock.domain.entity.portfolio.operations.DividendsEntity
import com.dalneza.brokstock.domain.entity.portfolio.operations.GiftEntity
import com.dalneza.brokstock.domain.entity.portfolio.operations.OperationHistoryTypeEntity
import com.dalneza.brokstock.domain.entity.portfolio.operations.PaymentOperationEntity
import com.dalneza.brokstock.domain.entity.portfolio.operations.PortfolioOperationsEntity
import com.dalneza.brokstock.domain.entity.portfolio.operations.ReferEntity
import com.dalneza.brokstock.domain.interactor.PortfolioInteractor
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.OperationHistoryModel
import com.dalneza.brokstock.presentation.model.portfilio.operations.CommissionModel
import com.dalneza.brokstock.presentation.model.portfilio.operations.DealModel
import com.dalneza.brokstock.presentation.model.DealCloseReasonModel
import com.dalneza.brokstock.presentation.model.portfilio.operations.DividendsModel
import com.dalneza.brokstock.presentation.model.portfilio.operations.GiftModel
import com.dalneza.brokstock.presentation.model.portfilio.operations.OperationParamType
import com.dalneza.brokstock.presentation.model.portfilio.operations.OperationParamsModel
import com.dalneza.brokstock.presentation.model.PaymentTypeModel
import com.dalneza.brokstock.presentation.model.portfilio.operations.BuySellActionModel
import com.dalneza.brokstock.presentation.model.portfilio.operations.PaymentOperationModel
import com.dalneza.brokstock.presentation.model.portfilio.operations.ReferModel
import com.dalneza.brokstock.presentation.res.ResourceHelper
import com.dalneza.brokstock.utility.Mapper
import com.dalneza.brokstock.utility.displaySum
import com.dalneza.brokstock.utility.formatAmount

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.map

/**
 * Each entity is turned into its model by the injected Mapper for its kind, and every label shown
 * in a dialog comes from ResourceHelper. So this class only chooses which rows appear and in what
 * order.
 */
class HistoryOperationsViewModel(
  private val resourceHelper: ResourceHelper,
  private val portfolioInteractor: PortfolioInteractor,
  private val referMapper: Mapper<ReferEntity, ReferModel>,
  private val dealMapper: Mapper<DealEntity, DealModel>,
  private val paymentMapper: Mapper<PaymentOperationEntity, PaymentOperationModel>,
  private val commissionMapper: Mapper<CommissionEntity, CommissionModel>,
  private val giftMapper: Mapper<GiftEntity, GiftModel>,
  private val dividendsMapper: Mapper<DividendsEntity, DividendsModel>
) : BaseViewModel() {

  /**
   * Set in the factory's also block each time Pager creates a source, so it always refers to the
   * most recent one. An invalidation makes Pager call the factory again, and the new source
   * overwrites this field. It stays null until data has been collected and the first source has
   * been built.
   */
  internal var source: PagingSource<Int, OperationsEntity>? = null

  /**
   * Lazy, so the Pager and its flow are built on first read, and later reads return the same
   * LiveData. cachedIn(viewModelScope) keeps the loaded pages for the life of the view model, so
   * an observer that subscribes again gets the cached pages rather than starting over from page 1.
   */
  val data by lazy {
    // PagingConfig(20) sets the page size. The load below ignores params.loadSize and always asks
    // for 20 rows, so the first request is also 20 rows even though Paging asks for a larger
    // initial load by default.
    Pager(
      config = PagingConfig(20),
      pagingSourceFactory = {
        object : PagingSource<Int, OperationsEntity>() {
          override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OperationsEntity> {
            // The first load and every refresh have no key, so loading starts at page 1 (the first).
            val page = params.key ?: 1
            // The request is by page number with a fixed size of 20, not by offset. This is why
            // the keys below step by exactly one page.
            val response = portfolioInteractor.getPortfolioOperations(null, page, 20)
            // A null result means the response could not be used, and the load ends as an error in
            // the else branch below.
            val result: PortfolioOperationsEntity? = handleResponse(response)
            if (result != null) {
              // mapNotNull drops the null rows, so a page can hold fewer than 20 items or none at
              // all. An empty page still returns its keys, so paging goes on. Keys: on page 1 with
              // lastPage 3, prevKey is null and nextKey is 2. On page 3, prevKey is 2 and nextKey
              // is null, which ends appending. If lastPage is 1 or less, page 1 has no next key.
              return LoadResult.Page(
                data = result.operations.mapNotNull { opEntity ->
                  val operationDate = Date(TimeUnit.SECONDS.toMillis(opEntity.time))
                  // Type strings are matched exactly and case-sensitively. Any other string
                  // becomes UNKNOWN, and that row is dropped in the UNKNOWN branch below.
                  val operationType = when (opEntity.type) {
                    "dividends" -> OperationHistoryTypeEntity.DIVIDENTS
                    "reffer" -> OperationHistoryTypeEntity.REFER
                    "payment" -> OperationHistoryTypeEntity.PAYMENT
                    "deal" -> OperationHistoryTypeEntity.DEAL
                    "gift" -> OperationHistoryTypeEntity.GIFT
                    "commission" -> OperationHistoryTypeEntity.COMMISSION
                    else -> OperationHistoryTypeEntity.UNKNOWN
                  }
                  // This when covers every OperationHistoryTypeEntity value, so it is used as the
                  // row's value. Each branch reads only the nested field that matches its type
                  // (for example opEntity.deal for DEAL), so the other nested fields of opEntity
                  // are ignored for that row.
                  when (operationType) {
                    OperationHistoryTypeEntity.REFER -> {
                      OperationsEntity.Refer(
                        referEntity = opEntity.refer,
                        date = operationDate
                      )
                    }
                    OperationHistoryTypeEntity.DEAL -> {
                      OperationsEntity.Deal(
                        dealEntity = opEntity.deal,
                        date = operationDate
                      )
                    }
                    OperationHistoryTypeEntity.PAYMENT -> {
                      // Only payments carry the page-level account, so every payment on a page
                      // shares it. The details dialog reads its name (accountName).
                      OperationsEntity.Payment(
                        paymentOperation = opEntity.paymentOperation,
                        account = result.account,
                        date = operationDate
                      )
                    }
                    OperationHistoryTypeEntity.COMMISSION -> {
                      OperationsEntity.Commission(
                        commission = opEntity.commission,
                        date = operationDate
                      )
                    }
                    OperationHistoryTypeEntity.GIFT -> {
                      OperationsEntity.Gift(
                        gift = opEntity.gift,
                        date = operationDate
                      )
                    }
                    OperationHistoryTypeEntity.DIVIDENTS -> {
                      OperationsEntity.Dividends(
                        dividends = opEntity.dividends,
                        date = operationDate
                      )
                    }
                    OperationHistoryTypeEntity.UNKNOWN -> {
                      null
                    }
                  }
                },
                prevKey = if (page > 1) page - 1 else null,
                nextKey = if (page < result.lastPage) page + 1 else null
              )
            } else {
              // The load ends as a LoadResult.Error, which Paging reports through its load state.
              // The pages that were already loaded stay in the list.
              return LoadResult.Error(Exception(""))
            }
          }

          /**
           * With no refresh key, invalidation always reloads from page 1 (see load) rather than near
           * the current scroll position.
           */
          override fun getRefreshKey(state: PagingState<Int, OperationsEntity>): Int? {
            return null
          }
        }.also { source = it }
      }
    ).flow.map { pagingData ->
      // A date header goes before the first item and wherever the day changes
      pagingData.insertSeparators { before, after ->
        if (before == null) {
          // At the very head of the list, a header with the first item's date is always added. If
          // there is no item after it either, nothing is inserted.
          after?.date?.let { OperationsEntity.OperationsDate(it) }
        } else {
          if (after != null) {
            // Formatted strings are compared, not timestamps, so two items share a header exactly
            // when formatDDMMMM renders them the same. For example, items at 10:00 and 23:59 on
            // one day share a header, and the next item from a different day gets its own header.
            // Separators are inserted across page boundaries too, so a day split over two pages
            // still gets only one header.
            if (before.date.formatDDMMMM() != after.date.formatDDMMMM()) {
              OperationsEntity.OperationsDate(after.date)
            } else null
          } else null
        }
      }.map { item ->
        when (item) {
          is OperationsEntity.Refer -> {
            // Refer, Commission, Gift and Dividends rows are built without a click lambda, unlike
            // Deal and Payment rows. The layout id passed with each model is what tells the
            // adapter which item view the row uses.
            UniversalListAdapter.ListAdapterClass(
              OperationHistoryModel.Refer(referMapper.map(item.referEntity)),
              R.layout.item_universal_operation_refer
            )
          }
          is OperationsEntity.OperationsDate -> {
            // The header text comes from the same formatter used for the comparison in insertSeparators, so the
            // header matches the rule that created it.
            UniversalListAdapter.ListAdapterClass(
              OperationHistoryModel.Title(item.date.formatDDMMMM()),
              R.layout.item_universal_operation_date
            )
          }
          is OperationsEntity.Deal -> {
            // Mapped once, when the row is built. The click lambda captures this same instance, so
            // each click reuses it and writes to it again.
            val deal = dealMapper.map(item.dealEntity)
            UniversalListAdapter.ListAdapterClass(
              OperationHistoryModel.OperationDeal(deal) {
                // The model's time is set from the item's date only when the row is clicked,
                // before the dialog rows are built.
                deal.time = item.date
                // The dialog receives the rows in the order they are added: deal id, instrument,
                // volume, profit, position price, trade price, closing time, the optional reason,
                // commission and swap.
                val operationParams = mutableListOf<OperationParamType>()
                operationParams.add(
                  OperationParamType.TextOperationParamType(
                    resourceHelper.getString(R.string.portfolio_detailed_closed_deal_deal),
                    deal.dealId.toString()
                  )
                )
                operationParams.add(
                  OperationParamType.TextOperationParamType(
                    resourceHelper.getString(R.string.portfolio_detailed_closed_deal_instrument),
                    deal.displayTitle
                  )
                )
                // The volume goes through displaySum and is then placed into the
                // history_operations_lot format string, so the lot wording comes from resources.
                operationParams.add(
                  OperationParamType.TextOperationParamType(
                    resourceHelper.getString(R.string.portfolio_detailed_closed_deal_trade_volume),
                    resourceHelper.getString(R.string.history_operations_lot, deal.volume.displaySum())
                  )
                )
                // The shown profit is profit plus storage plus commission. For example, profit
                // 100, storage -2 and commission -3 give 95. This is the only deal row passed as
                // an amount with its currency instead of as preformatted text.
                operationParams.add(
                  OperationParamType.PaymentOperationParamType(
                    resourceHelper.getString(R.string.portfolio_detailed_closed_deal_trade_profit),
                    deal.profit.add(deal.storage).add(deal.commission),
                    deal.currencyProfit
                  )
                )
                // Every money row in this dialog is formatted with currencyProfit, including the
                // position price, trade price, commission and swap.
                operationParams.add(
                  OperationParamType.TextOperationParamType(
                    resourceHelper.getString(R.string.portfolio_detailed_closed_deal_position_price),
                    deal.pricePosition.formatAmount(deal.currencyProfit)
                  )
                )
                operationParams.add(
                  OperationParamType.TextOperationParamType(
                    resourceHelper.getString(R.string.portfolio_detailed_closed_deal_trade_price),
                    deal.price.formatAmount(deal.currencyProfit)
                  )
                )
                // The closing time is the operation's own timestamp (converted from seconds in
                // load), not a field of the mapped deal.
                operationParams.add(
                  OperationParamType.TextOperationParamType(
                    resourceHelper.getString(R.string.portfolio_detailed_closed_deal_closing_time),
                    item.date.formatDDMMYYYYHHMM()
                  )
                )
                // The reason row is added only for a known reason, so an UNKNOWN reason makes the
                // dialog one row shorter.
                deal.reason.takeIf {
                  it != DealCloseReasonModel.UNKNOWN
                }?.let {
                  operationParams.add(
                    OperationParamType.TextOperationParamType(
                      resourceHelper.getString(R.string.portfolio_detailed_closed_deal_reason),
                      when (it) {
                        DealCloseReasonModel.UNKNOWN -> ""
                        DealCloseReasonModel.REASON_CLOSED -> resourceHelper.getString(R.string.portfolio_deal_reason_closed)
                        DealCloseReasonModel.REASON_STOP_LOSS -> resourceHelper.getString(R.string.portfolio_deal_reason_stop_loss)
                        DealCloseReasonModel.REASON_TAKE_PROFIT -> resourceHelper.getString(R.string.portfolio_deal_reason_take_profit)
                        DealCloseReasonModel.REASON_STOP_OUT -> resourceHelper.getString(R.string.portfolio_deal_reason_stop_out)
                      }
                    )
                  )
                }
                operationParams.add(
                  OperationParamType.TextOperationParamType(
                    resourceHelper.getString(R.string.portfolio_detailed_closed_deal_commission),
                    deal.commission.formatAmount(deal.currencyProfit)
                  )
                )
                // Swap is the only row built as a SwapOperationParamType. All other descriptive
                // rows use TextOperationParamType.
                operationParams.add(
                  OperationParamType.SwapOperationParamType(
                    resourceHelper.getString(R.string.portfolio_detailed_closed_deal_swap),
                    deal.storage.formatAmount(deal.currencyProfit)
                  )
                )
                // The dialog title is the localized buy or sell word, a space, then displayTitle.
                // For an UNKNOWN action the word is empty, so the title starts with the space.
                navigate(
                  ReferralDirections.actionHistoryOperationsFragmentToOperationsInfoDialogFragment(
                    OperationParamsModel(
                      "${
                        when (deal.action) {
                          BuySellActionModel.BUY -> resourceHelper.getString(R.string.trading_buy)
                          BuySellActionModel.SELL -> resourceHelper.getString(R.string.trading_sell)
                          BuySellActionModel.UNKNOWN -> ""
                        }} ${deal.displayTitle}", operationParams
                    )
                  )
                )
              },
              R.layout.item_universal_operation_deal
            )
          }
          is OperationsEntity.Payment -> {
            // As with deals, the mapped payment is captured by the click lambda and read only when
            // the row is clicked.
            val payment = paymentMapper.map(item.paymentOperation)
            UniversalListAdapter.ListAdapterClass(
              OperationHistoryModel.PaymentOperation(
                payment
              ) {
                val operationDate = item.date
                // This is the page-level account attached in load, read when the row is clicked.
                val accountName = item.account.name
                val operationParams = mutableListOf<OperationParamType>()
                // Only REPLENISHMENT and WITHDRAWAL navigate. Any other type
                // value makes the click do nothing.
                when (payment.type) {
                  // The deposit dialog rows are, in order: account, amount, commission, debited
                  // account, operation type, status and date. The amount and commission are
                  // formatted with the payment's own currency.
                  PaymentTypeModel.REPLENISHMENT -> {
                    operationParams.add(
                      OperationParamType.TextOperationParamType(
                        resourceHelper.getString(R.string.payments_replenishment_account),
                        accountName
                      )
                    )
                    operationParams.add(
                      OperationParamType.TextOperationParamType(
                        resourceHelper.getString(R.string.payments_history_item_amount_deposit_title),
                        payment.amount.formatAmount(payment.currency)
                      )
                    )
                    operationParams.add(
                      OperationParamType.TextOperationParamType(
                        resourceHelper.getString(R.string.portfolio_detailed_closed_deal_commission),
                        payment.commission.formatAmount(payment.currency)
                      )
                    )
                    operationParams.add(
                      OperationParamType.TextOperationParamType(
                        resourceHelper.getString(R.string.payments_history_item_debited_account),
                        payment.paymentInstrumentName
                      )
                    )
                    operationParams.add(
                      OperationParamType.TextOperationParamType(
                        resourceHelper.getString(R.string.payments_history_item_operation_type_title),
                        resourceHelper.getString(R.string.payments_history_deposit)
                      )
                    )
                    // An UNKNOWN status keeps the status row with an empty value. This differs
                    // from the deal reason, where an unknown value removes the row.
                    operationParams.add(
                      OperationParamType.TextOperationParamType(
                        resourceHelper.getString(R.string.payments_history_item_status_title),
                        when (payment.status) {
                          OperationStatusModel.IN_PROCESSING -> resourceHelper.getString(
                            R.string.history_operations_processing
                          )
                          OperationStatusModel.COMPLETED -> resourceHelper.getString(
                            R.string.history_operations_completed
                          )
                          OperationStatusModel.REJECTED -> resourceHelper.getString(
                            R.string.history_operations_rejected
                          )
                          OperationStatusModel.UNKNOWN -> ""
                        }
                      )
                    )
                    operationParams.add(
                      OperationParamType.TextOperationParamType(
                        resourceHelper.getString(R.string.payments_history_item_date_title),
                        operationDate.formatDDMMYYYYHHMM()
                      )
                    )
                    // Both payment branches use the same generic transaction title. The deal
                    // dialog instead titles itself with the action and instrument.
                    navigate(
                      ReferralDirections.actionHistoryOperationsFragmentToOperationsInfoDialogFragment(
                        OperationParamsModel(
                          resourceHelper.getString(R.string.history_operations_transaction_info_title),
                          operationParams
                        )
                      )
                    )
                  }
                  // This branch matches the REPLENISHMENT branch row for row. Only the account,
                  // amount and counterpart-account labels and the operation type text differ, so a
                  // change to the order or content of the rows has to be made in both branches to
                  // keep the dialogs consistent.
                  PaymentTypeModel.WITHDRAWAL -> {
                    operationParams.add(
                      OperationParamType.TextOperationParamType(
                        resourceHelper.getString(R.string.payments_withdrawal_account),
                        accountName
                      )
                    )
                    operationParams.add(
                      OperationParamType.TextOperationParamType(
                        resourceHelper.getString(R.string.payments_history_item_amount_withdraw_title),
                        payment.amount.formatAmount(payment.currency)
                      )
                    )
                    operationParams.add(
                      OperationParamType.TextOperationParamType(
                        resourceHelper.getString(R.string.portfolio_detailed_closed_deal_commission),
                        payment.commission.formatAmount(payment.currency)
                      )
                    )
                    // For a withdrawal, the payment instrument is the account being credited, the
                    // mirror of the deposit's debited account.
                    operationParams.add(
                      OperationParamType.TextOperationParamType(
                        resourceHelper.getString(R.string.payments_history_item_credited_account),
                        payment.paymentInstrumentName
                      )
                    )
                    operationParams.add(
                      OperationParamType.TextOperationParamType(
                        resourceHelper.getString(R.string.payments_history_item_operation_type_title),
                        resourceHelper.getString(R.string.payments_history_withdraw)
                      )
                    )
                    // This repeats the status mapping of the deposit branch, including the empty
                    // value for UNKNOWN.
                    operationParams.add(
                      OperationParamType.TextOperationParamType(
                        resourceHelper.getString(R.string.payments_history_item_status_title),
                        when (payment.status) {
                          OperationStatusModel.IN_PROCESSING -> resourceHelper.getString(
                            R.string.history_operations_processing
                          )
                          OperationStatusModel.COMPLETED -> resourceHelper.getString(
                            R.string.history_operations_completed
                          )
                          OperationStatusModel.REJECTED -> resourceHelper.getString(
                            R.string.history_operations_rejected
                          )
                          OperationStatusModel.UNKNOWN -> ""
                        }
                      )
                    )
                    // The date row shows the operation timestamp captured from the item, formatted
                    // with formatDDMMYYYYHHMM, the same formatter the deal closing time uses.
                    operationParams.add(
                      OperationParamType.TextOperationParamType(
                        resourceHelper.getString(R.string.payments_history_item_date_title),
                        operationDate.formatDDMMYYYYHHMM()
                      )
                    )
                    navigate(
                      ReferralDirections.actionHistoryOperationsFragmentToOperationsInfoDialogFragment(
                        OperationParamsModel(
                          resourceHelper.getString(R.string.history_operations_transaction_info_title),
                          operationParams
                        )
                      )
                    )
                  }
                  // An unrecognized payment type adds no rows and does not navigate, so nothing
                  // opens.
                  PaymentTypeModel.UNKNOWN -> {}
                }
              },
              R.layout.item_universal_operation_payment
            )
          }
          is OperationsEntity.Commission -> {
            // Commission, gift and dividends rows are mapped once, when the row is built, and they
            // keep no reference to the item's date beyond the header grouping.
            val commission = commissionMapper.map(item.commission)
            UniversalListAdapter.ListAdapterClass(
              OperationHistoryModel.Commission(commission),
              R.layout.item_universal_operation_commission
            )
          }
          is OperationsEntity.Gift -> {
            val gift = giftMapper.map(item.gift)
            UniversalListAdapter.ListAdapterClass(
              OperationHistoryModel.Gift(gift),
              R.layout.item_universal_operation_gift
            )
          }
          is OperationsEntity.Dividends -> {
            // The dividends model is paired with its own layout, like the other kinds. A new
            // OperationsEntity subtype needs a branch in this when, because the when is used as a
            // value.
            val dividends = dividendsMapper.map(item.dividends)
            UniversalListAdapter.ListAdapterClass(
              OperationHistoryModel.Dividends(dividends),
              R.layout.item_universal_operation_dividents
            )
          }
        }
      }
    }.cachedIn(viewModelScope).asLiveData(viewModelScope.coroutineContext)
  }

}
