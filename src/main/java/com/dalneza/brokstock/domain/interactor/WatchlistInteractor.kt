/*
 * Defines the watchlist operations offered to callers: managing favorites, listing categories and
 * symbols, searching, reading and saving search history, and fetching symbol collections. One-shot
 * requests are suspend functions that return NetworkResponse, with success and error types that
 * differ per call. Paged lists instead return a Flow of PagingData, built without suspending.
 */
package com.dalneza.brokstock.domain.interactor

import androidx.paging.PagingData
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.GetCategoriesError
import com.dalneza.brokstock.domain.entity.GetWatchlistSymbolsError
import com.dalneza.brokstock.domain.entity.SymbolCategoryEntity
import com.dalneza.brokstock.domain.entity.SymbolSearchItemEntity
import com.dalneza.brokstock.domain.entity.SymbolsSortingType
import com.dalneza.brokstock.domain.entity.WatchlistSymbolEntity
import com.dalneza.brokstock.domain.entity.WatchlistSymbolListEntity
import com.dalneza.brokstock.domain.entity.symbol.collections.CollectionListEntity
import com.dalneza.brokstock.domain.entity.symbol.collections.CollectionsEntity
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.flow.Flow

interface WatchlistInteractor {

    /**
     * The response is typed NetworkResponse<*, *>, so callers can branch on its variant but cannot
     * read a typed body or error.
     */
    suspend fun addSymbolToFavorites(symbol: String): NetworkResponse<*, *>

    suspend fun deleteSymbolFromFavorites(symbol: String): NetworkResponse<*, *>

    suspend fun getCategories(): NetworkResponse<List<SymbolCategoryEntity>, GetCategoriesError>

    suspend fun getFavoriteSymbols(): NetworkResponse<WatchlistSymbolListEntity, GetWatchlistSymbolsError>

    fun getPagedFavoriteSymbols(sortedBy: SymbolsSortingType): Flow<PagingData<WatchlistSymbolEntity>>

    fun getPopularSymbols(sortedBy: SymbolsSortingType): Flow<PagingData<WatchlistSymbolEntity>>

    suspend fun getSearchExamples(): NetworkResponse<List<String>, ErrorEntity>

    /**
     * Returns a plain list with no error channel, unlike the network calls.
     */
    suspend fun getSearchHistory(): List<String>

    /**
     * count is nullable, so a caller may omit it.
     */
    suspend fun getSymbolCollection(id: Long, count: Int?): NetworkResponse<List<CollectionListEntity>, ErrorEntity>

    suspend fun getSymbolCollections(): NetworkResponse<CollectionsEntity, ErrorEntity>

    fun getSymbols(categoryId: Long, sortedBy: SymbolsSortingType): Flow<PagingData<WatchlistSymbolEntity>>

    suspend fun searchSymbol(query: String): NetworkResponse<List<SymbolSearchItemEntity>, ErrorEntity>

    suspend fun storeSearchHistory(latest: List<String>)
}
