/*
 * Declares the Retrofit endpoints for the watchlist screens: symbol search and its examples,
 * popular, favorite and per-category symbol lists, categories, adding and removing favorites, and
 * symbol collections. The symbol list endpoints take sort, perPage and page and report failures
 * through GetWatchlistSymbolsError, while categories use GetCategoriesError and the remaining
 * calls use ErrorEntity or Unit.
 */
package com.dalneza.brokstock.data.api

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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface WatchlistApi {

    @GET("v1/lists/search")
    suspend fun searchSymbol(@Query("q") q: String): NetworkResponse<List<SymbolSearchItemEntity>, ErrorEntity>

    @GET("v1/lists/search-example")
    suspend fun getSearchExamples(): NetworkResponse<List<String>, ErrorEntity>

    @GET("v2/lists/get-popular-symbols")
    suspend fun getPopularSymbols(
        @Query("sort") sort: String,
        @Query("perPage") perPage: Int,
        @Query("page") page: Int
    ): NetworkResponse<WatchlistSymbolListEntity, GetWatchlistSymbolsError>

    @GET("v2/lists/get-favorite-symbols")
    suspend fun getFavoriteSymbols(
        @Query("sort") sort: String,
        @Query("perPage") perPage: Int,
        @Query("page") page: Int
    ): NetworkResponse<WatchlistSymbolListEntity, GetWatchlistSymbolsError>

    @GET("v2/lists/get-categories")
    suspend fun getCategories(): NetworkResponse<List<SymbolCategoryEntity>, GetCategoriesError>

    @GET("v2/lists/get-symbols")
    suspend fun getSymbols(
        @Query("categoryId") categoryId: Long,
        @Query("sort") sort: String,
        @Query("perPage") perPage: Int,
        @Query("page") page: Int
    ): NetworkResponse<WatchlistSymbolListEntity, GetWatchlistSymbolsError>

    /**
     * Unit on both sides means only success or failure matters, and no response or error body is
     * kept.
     */
    @POST("v1/lists/add-fav-symbol")
    suspend fun addSymbolToFavorites(@Body data: AddSymbolToFavoritesRequestEntity): NetworkResponse<Unit, Unit>

    /**
     * Removal is a GET that carries the symbol as a query parameter, unlike the POST body used to
     * add a favorite.
     */
    @GET("v1/lists/del-fav-symbol")
    suspend fun deleteSymbolFromFavorites(@Query(value = "symbol") symbol: String): NetworkResponse<Unit, Unit>

    /**
     * The leading slash resolves this path from the host root rather than under the base URL's
     * path.
     */
    @GET("/v3/lists/symbol-collections")
    suspend fun getSymbolCollections(): NetworkResponse<CollectionsEntity, ErrorEntity>

    /**
     * A null filterId drops the filter parameter from the request.
     */
    @GET("v2/lists/collection")
    suspend fun getSymbolCollection(
        @Query("id") id: Long,
        @Query("filter") filterId: Int?): NetworkResponse<List<CollectionListEntity>, ErrorEntity>
}
