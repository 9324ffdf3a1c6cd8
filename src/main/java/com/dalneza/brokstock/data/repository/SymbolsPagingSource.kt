/*
 * Loads the symbols of one category in pages for the Paging library, calling the watchlist API
 * with the factory's category id, sort name and a fixed value of 30. Each load call converts one
 * network response into either a page with neighbour keys or an error result. The error results
 * carry bare numeric codes. Successive calls receive the keys returned by earlier pages, so the
 * page number is the only state that moves between them.
 */
package com.dalneza.brokstock.data.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dalneza.brokstock.domain.entity.GetWatchListError
import com.dalneza.brokstock.domain.entity.PaymentHistoryError
import com.dalneza.brokstock.domain.entity.WatchlistSymbolEntity
import com.dalneza.brokstock.domain.repository.PaymentsRepo
import com.dalneza.brokstock.domain.repository.WatchlistRepo
import com.haroldadmin.cnradapter.NetworkResponse
import java.net.HttpURLConnection

class SymbolsPagingSource(
    private val factory: SymbolsPagingSourceFactory,
) : PagingSource<Int, WatchlistSymbolEntity>() {
    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, WatchlistSymbolEntity> {
        // A missing key means the first load or a refresh, so the request asks for page 1.
        val nextPageNumber = params.key ?: 1
        val response = factory.repo.watchlistApi.getSymbols(
            factory.categoryId,
            factory.sort.sortName,
            30,
            nextPageNumber,
        )

        return when (response) {
            is NetworkResponse.Success -> {
                // For example, page 4 of lastPage 4 gives a null next key and ends the list, while
                // page 1 of lastPage 4 gives 2; the previous key is page minus one, or null on
                // page 1.
                val nextPageNumberScoped = if (nextPageNumber < response.body.lastPage) nextPageNumber + 1 else null

                // An empty result is reported as an error
                if (response.body.count == 0) {
                    LoadResult.Error(PaymentsRepo.GetHistoryException(PaymentHistoryError(2)))
                } else {
                    LoadResult.Page(
                        data = response.body.symbols,
                        prevKey = if (nextPageNumber > 1) nextPageNumber - 1 else null,
                        nextKey = nextPageNumberScoped
                    )
                }
            }
            is NetworkResponse.ServerError -> {
                // Only HTTP 401 gets its own code here; other server statuses, network errors and
                // unknown errors all share one code.
                if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    LoadResult.Error(WatchlistRepo.GetWatchListException(GetWatchListError(3)))
                } else {
                    LoadResult.Error(WatchlistRepo.GetWatchListException(GetWatchListError(1)))
                }
            }
            is NetworkResponse.NetworkError -> LoadResult.Error(
                WatchlistRepo.GetWatchListException(
                    GetWatchListError(1)
                )
            )
            is NetworkResponse.UnknownError -> LoadResult.Error(
                WatchlistRepo.GetWatchListException(
                    GetWatchListError(1)
                )
            )
        }
    }

    /**
     * A null refresh key makes every refresh reload from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, WatchlistSymbolEntity>): Int? = null
}
