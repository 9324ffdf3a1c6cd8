/*
 * Loads one page of news for a symbol on each Paging request, calling the NewsApi held by the
 * factory's repo. It turns the network result into either a page or a GetNewsException with a
 * typed code. Keys are 1-based page numbers, bounded by the server's lastPage.
 */
package com.dalneza.brokstock.data.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.dalneza.brokstock.domain.entity.GetNewsError
import com.dalneza.brokstock.domain.entity.NewsEntity
import com.dalneza.brokstock.domain.repository.NewsRepo
import com.haroldadmin.cnradapter.NetworkResponse
import java.net.HttpURLConnection

class NewsPagingSource(
  private val factory: NewsPagingSourceFactory,
) : PagingSource<Int, NewsEntity>() {

  override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NewsEntity> {
    // A null key, as on the first load or any refresh, starts at page 1.
    val currentPage = params.key ?: 1
    // Each request asks for 20 items, and params.loadSize is not used.
    val pageSize = 20
    val response = factory.repo.api.getNews(factory.symbol, currentPage, pageSize)
    return when (response) {
      is NetworkResponse.Success -> {
        val newsWithMetaEntity = response.body
        val lastPageNumber = newsWithMetaEntity.lastPage
        // For example, page 3 of lastPage 5 gives next key 4, while page 5 gives null, which ends
        // appending.
        val nextPage = if (currentPage < lastPageNumber) currentPage + 1 else null
        // A successful response with zero items becomes a CODE_EMPTY_LIST error rather than an
        // empty page.
        if (newsWithMetaEntity.count == 0) {
          LoadResult.Error(
            NewsRepo.GetNewsException(
              GetNewsError(GetNewsError.CODE_EMPTY_LIST)
            )
          )
        } else {
          LoadResult.Page(
            data = newsWithMetaEntity.news,
            prevKey = if (currentPage > 1) currentPage - 1 else null,
            nextKey = nextPage,
          )
        }
      }
      is NetworkResponse.ServerError -> {
        // Only HTTP 401 gets CODE_UNAUTHORIZED, and any other server status maps to
        // CODE_FAILED_TO_LOAD.
        if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
          LoadResult.Error(
            NewsRepo.GetNewsException(
              GetNewsError(GetNewsError.CODE_UNAUTHORIZED)
            )
          )
        } else {
          LoadResult.Error(
            NewsRepo.GetNewsException(
              GetNewsError(GetNewsError.CODE_FAILED_TO_LOAD)
            )
          )
        }
      }
      is NetworkResponse.NetworkError,
      is NetworkResponse.UnknownError -> {
        LoadResult.Error(
          NewsRepo.GetNewsException(
            GetNewsError(GetNewsError.CODE_FAILED_TO_LOAD)
          )
        )
      }
    }
  }

  /**
   * Returning null means every refresh reloads from page 1.
   */
  override fun getRefreshKey(state: PagingState<Int, NewsEntity>): Int? = null
}
