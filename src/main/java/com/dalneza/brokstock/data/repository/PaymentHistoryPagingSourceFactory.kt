/*
 * The Pager in PaymentsRepoImpl.getHistory invokes this factory, and each call creates a new
 * PaymentHistoryPagingSource that reads this repo's API and the account id.
 */
package com.dalneza.brokstock.data.repository

import androidx.paging.PagingSource

import com.dalneza.brokstock.domain.entity.PaymentHistoryItemEntity

class PaymentHistoryPagingSourceFactory(
  val repo: PaymentsRepoImpl,
  val accountId: Long,
) : () -> PagingSource<Int, PaymentHistoryItemEntity> {
  override fun invoke(): PagingSource<Int, PaymentHistoryItemEntity> {
    return PaymentHistoryPagingSource(this)
  }
}
