/*
 * Implements WatchlistApi by passing every call to a Retrofit-generated WatchlistApi and returning
 * its NetworkResponse unchanged, so success and error bodies come straight from Retrofit's
 * converter and call adapter. The proxy is built on first use, not at construction, so creating
 * the service does no Retrofit work until a request is made. Each override goes through the `api`
 * getter, which returns that one cached proxy, so every call shares the same Retrofit instance and
 * its configuration.
 */
package com.dalneza.brokstock.data.service

import com.dalneza.brokstock.data.api.WatchlistApi
import com.dalneza.brokstock.domain.MockManager
import com.dalneza.brokstock.domain.entity.AddSymbolToFavoritesRequestEntity
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.GetCategoriesError
import com.dalneza.brokstock.domain.entity.GetWatchlistSymbolsError
import com.dalneza.brokstock.domain.entity.SymbolCategoryEntity
import com.dalneza.brokstock.domain.entity.SymbolSearchItemEntity
import com.dalneza.brokstock.domain.entity.WatchlistSymbolListEntity
import com.dalneza.brokstock.domain.entity.symbol.collections.CollectionListEntity
import com.dalneza.brokstock.domain.entity.symbol.collections.CollectionsEntity
import com.haroldadmin.cnradapter.NetworkResponse
import dagger.Lazy
import retrofit2.Retrofit

class WatchlistApiService constructor(
    private val retrofit: Retrofit,
    mockManager: MockManager
) : WatchlistApi {

    /**
     * Late-initialised holder for a Dagger Lazy; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mockApi: Lazy<WatchlistApi>

    /**
     * Kotlin's default lazy is synchronized, so retrofit.create runs once even if first requests
     * arrive on several coroutines at the same moment.
     */
    private val retrofitApi: WatchlistApi by lazy {
        retrofit.create(WatchlistApi::class.java)
    }

    /**
     * Every override below reads this getter, so changing what it returns reroutes all requests at
     * once.
     */
    val api: WatchlistApi
        get() {
            return retrofitApi
        }

    override suspend fun getCategories(): NetworkResponse<List<SymbolCategoryEntity>, GetCategoriesError> =
        api.getCategories()

    override suspend fun getPopularSymbols(
        sort: String,
        offset: Int,
        limit: Int
    ): NetworkResponse<WatchlistSymbolListEntity, GetWatchlistSymbolsError> =
        api.getPopularSymbols(sort, offset, limit)

    override suspend fun getFavoriteSymbols(
        sort: String,
        offset: Int,
        limit: Int
    ): NetworkResponse<WatchlistSymbolListEntity, GetWatchlistSymbolsError> =
        api.getFavoriteSymbols(sort, offset, limit)

    /**
     * Arguments pass through without checks; the meaning of filter, sort and paging values is left
     * to the endpoint.
     */
    override suspend fun getSymbols(
        filter: Long,
        sort: String,
        offset: Int,
        limit: Int
    ): NetworkResponse<WatchlistSymbolListEntity, GetWatchlistSymbolsError> =
        api.getSymbols(filter, sort, offset, limit)

    override suspend fun addSymbolToFavorites(request: AddSymbolToFavoritesRequestEntity): NetworkResponse<Unit, Unit> =
        api.addSymbolToFavorites(request)

    override suspend fun deleteSymbolFromFavorites(symbol: String): NetworkResponse<Unit, Unit> =
        api.deleteSymbolFromFavorites(symbol)

    override suspend fun searchSymbol(query: String): NetworkResponse<List<SymbolSearchItemEntity>, ErrorEntity> =
        api.searchSymbol(query)

    override suspend fun getSearchExamples(): NetworkResponse<List<String>, ErrorEntity> =
        api.getSearchExamples()

    override suspend fun getSymbolCollections(): NetworkResponse<CollectionsEntity, ErrorEntity> =
        api.getSymbolCollections()

    override suspend fun getSymbolCollection(
        id: Long,
        page: Int?
    ): NetworkResponse<List<CollectionListEntity>, ErrorEntity> =
        api.getSymbolCollection(id, page)
}
