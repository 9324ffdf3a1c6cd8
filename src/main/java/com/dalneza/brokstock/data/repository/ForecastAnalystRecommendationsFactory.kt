/*
 * Creates a new paging source for one analyst's forecast recommendations on each invocation, so a
 * Pager can build a fresh source whenever it needs one. Each load asks the trading API for one
 * page of 30 items, keyed by page number starting at 1. It turns the network response into either
 * a page with previous and next keys or an error that wraps a ResponseError. A successful response
 * with a count of zero is also reported as an error, not as an empty page.
 */
package com.dalneza.brokstock.data.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dalneza.brokstock.domain.entity.ResponseError
import com.dalneza.brokstock.domain.repository.TradingRepo
import com.haroldadmin.cnradapter.NetworkResponse
import java.net.HttpURLConnection

class ForecastAnalystRecommendationsFactory(
    private val repository: TradingRepoImpl,
    private val analystId: Long
) : () -> PagingSource<Int, Any> {

    override fun invoke(): PagingSource<Int, Any> {
        return object : PagingSource<Int, Any>() {
            /**
             * Returning null makes a refresh start again from page 1 instead of near the last
             * viewed position.
             */
            override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null

            @Suppress("UNCHECKED_CAST")
            override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
                // A null key means the first load or a refresh, so page numbering starts at 1.
                val nextPageNumber = params.key ?: 1

                val networkResponse = repository.tradingApi.getForecastAnalystRecommendations(
                    analystId, nextPageNumber, 30
                )

                return when (networkResponse) {
                    is NetworkResponse.Success -> {
                        val responseBody =
                            networkResponse.body
                        val prevPageNumber = if (nextPageNumber > 1) nextPageNumber - 1 else null
                        // For example, page 2 with lastPage 5 gives prev 1 and next 3, while page
                        // 5 gives a null next key, which ends forward paging.
                        val nextPage =
                            if (nextPageNumber < responseBody.lastPage) nextPageNumber + 1 else null

                        // A zero count is turned into an EMPTY_LIST error instead of a page with
                        // no items.
                        if (responseBody.count == 0) {
                            LoadResult.Error(TradingRepo.GetTradingException(ResponseError.EMPTY_LIST))
                        } else {
                            LoadResult.Page(responseBody.recommendations, prevPageNumber, nextPage)
                        }
                    }
                    is NetworkResponse.ServerError -> {
                        // Only HTTP 401 maps to UNAUTHORIZED; every other server status becomes
                        // FAILED_TO_LOAD, the same as network and unknown errors.
                        if (networkResponse.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            LoadResult.Error(TradingRepo.GetTradingException(ResponseError.UNAUTHORIZED))
                        } else {
                            LoadResult.Error(TradingRepo.GetTradingException(ResponseError.FAILED_TO_LOAD))
                        }
                    }
                    is NetworkResponse.NetworkError, is NetworkResponse.UnknownError -> {
                        LoadResult.Error(TradingRepo.GetTradingException(ResponseError.FAILED_TO_LOAD))
                    }
                }
            }
        }
    }
}
