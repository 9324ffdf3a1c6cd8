/*
 * Retrofit contract for paged news, where a null symbol drops that query parameter and failures
 * arrive as an ErrorEntity inside NetworkResponse.
 */
package com.dalneza.brokstock.data.api

import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.NewsWithMetaEntity
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface NewsApi {

    @GET("v1/news/get-news")
    suspend fun getNews(
        @Query("symbol") symbol: String?,
        @Query("page") page: Int,
        @Query("perPage") perPage: Int,
    ): NetworkResponse<NewsWithMetaEntity, ErrorEntity>
}
