/*
 * Fetches one page of news, optionally filtered by a query string, through a Retrofit proxy of
 * NewsApi created on the first request.
 */
package com.dalneza.brokstock.data.service

import com.dalneza.brokstock.data.api.NewsApi
import com.dalneza.brokstock.domain.MockManager
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.NewsWithMetaEntity
import com.haroldadmin.cnradapter.NetworkResponse
import dagger.Lazy
import retrofit2.Retrofit
import javax.inject.Inject

class NewsApiService(
    val retrofit: Retrofit,
    manager: MockManager
) : NewsApi {

    private val retrofitApiDelegate = lazy { retrofit.create(NewsApi::class.java) }
    @Inject
    lateinit var mockApi: Lazy<NewsApi>

    /**
     * Query, page and pageSize are passed through unchanged, with no defaults or bounds checks
     * applied here.
     */
    override suspend fun getNews(
        query: String?,
        page: Int,
        pageSize: Int
    ): NetworkResponse<NewsWithMetaEntity, ErrorEntity> =
        retrofitApiDelegate.value.getNews(query, page, pageSize)
}
