/*
 * Loads one page of payment operations for an account on each Paging request, through the
 * PaymentsApi of the factory's repo. It maps the network result to either a page or a
 * GetHistoryException. Keys are 1-based page numbers, bounded by the server's lastPage.
 */
package com.dalneza.brokstock.data.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.dalneza.brokstock.domain.entity.PaymentHistoryItemEntity
import com.dalneza.brokstock.domain.entity.PaymentHistoryError
import com.dalneza.brokstock.domain.repository.PaymentsRepo
import com.haroldadmin.cnradapter.NetworkResponse

class PaymentHistoryPagingSource(
  private val factory: PaymentHistoryPagingSourceFactory,
) : PagingSource<Int, PaymentHistoryItemEntity>() {

  override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PaymentHistoryItemEntity> {
    // A null key, on the first load or a refresh, means page 1.
    val currentPage = params.key ?: 1
    val pageSize = 20
    // It always asks for 20 items, which matches the Pager's pageSize, and the last argument is
    // passed as null.
    val response = factory.repo.api.getHistory(factory.accountId, currentPage, pageSize, null)
    return when (response) {
      is NetworkResponse.Success -> {
        val paymentHistoryEntity = response.body
        val lastPageNumber = paymentHistoryEntity.lastPage
        // For example, page 1 of lastPage 1 yields no next key, so appending stops.
        val nextPage = if (currentPage < lastPageNumber) currentPage + 1 else null
        // Zero operations is reported as CODE_EMPTY_LIST, not as an empty page.
        if (paymentHistoryEntity.count == 0) {
          LoadResult.Error(
            PaymentsRepo.GetHistoryException(
              PaymentHistoryError(PaymentHistoryError.CODE_EMPTY_LIST)
            )
          )
        } else {
          LoadResult.Page(
            data = paymentHistoryEntity.operations,
            prevKey = if (currentPage > 1) currentPage - 1 else null,
            nextKey = nextPage,
          )
        }
      }
      is NetworkResponse.ServerError -> {
        // No status code is checked here, so every failure kind maps to CODE_FAILED_TO_LOAD.
        LoadResult.Error(PaymentsRepo.GetHistoryException(PaymentHistoryError(PaymentHistoryError.CODE_FAILED_TO_LOAD)))
      }
      is NetworkResponse.NetworkError -> {
        LoadResult.Error(PaymentsRepo.GetHistoryException(PaymentHistoryError(PaymentHistoryError.CODE_FAILED_TO_LOAD)))
      }
      is NetworkResponse.UnknownError -> {
        LoadResult.Error(PaymentsRepo.GetHistoryException(PaymentHistoryError(PaymentHistoryError.CODE_FAILED_TO_LOAD)))
      }
    }
  }

  /**
   * Null means every refresh restarts at page 1.
   */
  override fun getRefreshKey(state: PagingState<Int, PaymentHistoryItemEntity>): Int? = null
}
