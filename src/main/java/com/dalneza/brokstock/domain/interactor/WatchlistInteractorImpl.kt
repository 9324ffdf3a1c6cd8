/*
 * Implements the watchlist operations by delegating to the watchlistApi and context of the
 * injected repository. Every method casts repo to WatchlistRepoImpl, so any other WatchlistRepo
 * implementation makes each call throw ClassCastException. Network methods pass the API response
 * straight through, and paged methods wrap a PagingSource in a Pager. Search history lives in
 * private SharedPreferences: storeSearchHistory writes it and getSearchHistory reads it, and both
 * must use the same file name and key.
 */
package com.dalneza.brokstock.domain.interactor

import android.content.Context
import android.content.SharedPreferences
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.dalneza.brokstock.data.repository.FavoriteSymbolsPagingSource
import com.dalneza.brokstock.data.repository.FavoriteSymbolsPagingSourceFactory
import com.dalneza.brokstock.data.repository.PopularSymbolsPagingSource
import com.dalneza.brokstock.data.repository.PopularSymbolsPagingSourceFactory
import com.dalneza.brokstock.data.repository.SymbolsPagingSource
import com.dalneza.brokstock.data.repository.SymbolsPagingSourceFactory
import com.dalneza.brokstock.data.repository.WatchlistRepoImpl
import com.dalneza.brokstock.domain.entity.AddSymbolToFavoritesRequestEntity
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
import com.dalneza.brokstock.domain.repository.WatchlistRepo
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

class WatchlistInteractorImpl(
    val repo: WatchlistRepo
) : WatchlistInteractor {

    override suspend fun addSymbolToFavorites(symbol: String): NetworkResponse<*, *> {
        return (repo as WatchlistRepoImpl).watchlistApi
            .addSymbolToFavorites(AddSymbolToFavoritesRequestEntity(symbol))
    }

    override suspend fun deleteSymbolFromFavorites(symbol: String): NetworkResponse<*, *> {
        return (repo as WatchlistRepoImpl).watchlistApi.deleteSymbolFromFavorites(symbol)
    }

    override suspend fun getCategories(): NetworkResponse<List<SymbolCategoryEntity>, GetCategoriesError> {
        return (repo as WatchlistRepoImpl).watchlistApi.getCategories()
    }

    override suspend fun getFavoriteSymbols(): NetworkResponse<WatchlistSymbolListEntity, GetWatchlistSymbolsError> {
        // Takes no arguments and always sends the same fixed values, so every call makes an
        // identical request.
        return (repo as WatchlistRepoImpl).watchlistApi
            .getFavoriteSymbols("title", Int.MAX_VALUE, Int.MAX_VALUE)
    }

    override fun getPagedFavoriteSymbols(sortedBy: SymbolsSortingType): Flow<PagingData<WatchlistSymbolEntity>> {
        val watchlistRepo = repo as WatchlistRepoImpl
        // Each page asks for 30 items, and the next load starts when the reader is within 10 items
        // of the loaded edge. The lambda runs whenever the Pager needs a fresh PagingSource, for
        // example after invalidation, and every such source reuses the captured sortedBy. Changing
        // the sort order therefore needs a new call and a new flow.
        return Pager(PagingConfig(pageSize = 30, prefetchDistance = 10)) {
            FavoriteSymbolsPagingSource(FavoriteSymbolsPagingSourceFactory(watchlistRepo, sortedBy))
        }.flow
    }

    override fun getPopularSymbols(
        sortedBy: SymbolsSortingType
    ): Flow<PagingData<WatchlistSymbolEntity>> {
        val watchlistRepo = repo as WatchlistRepoImpl
        return Pager(PagingConfig(pageSize = 30, prefetchDistance = 10)) {
            // Uses the same paging settings as the favorites list, with a popular-symbols source.
            PopularSymbolsPagingSource(PopularSymbolsPagingSourceFactory(watchlistRepo, sortedBy))
        }.flow
    }

    override suspend fun getSearchExamples(): NetworkResponse<List<String>, ErrorEntity> {
        return (repo as WatchlistRepoImpl).watchlistApi.getSearchExamples()
    }

    override suspend fun getSearchHistory(): List<String> {
        val watchlistRepo = repo as WatchlistRepoImpl
        // Any exception while reading the preferences is logged through Timber and turned into an
        // empty list, so callers never see a failure.
        return try {
            val stringSet = watchlistRepo.context
                .getSharedPreferences("symbol_search_history", Context.MODE_PRIVATE)
                .getStringSet("search_history_list", null)
            // A missing key yields null and then an empty list. The stored value is a Set, so
            // entries come back without duplicates and in no guaranteed order.
            stringSet?.toList() ?: emptyList()
        } catch (e: Exception) {
            Timber.e(e)
            emptyList()
        }
    }

    override suspend fun getSymbolCollection(
        id: Long,
        count: Int?
    ): NetworkResponse<List<CollectionListEntity>, ErrorEntity> {
        return (repo as WatchlistRepoImpl).watchlistApi.getSymbolCollection(id, count)
    }

    override suspend fun getSymbolCollections(): NetworkResponse<CollectionsEntity, ErrorEntity> {
        return (repo as WatchlistRepoImpl).watchlistApi.getSymbolCollections()
    }

    override fun getSymbols(
        categoryId: Long,
        sortedBy: SymbolsSortingType
    ): Flow<PagingData<WatchlistSymbolEntity>> {
        val watchlistRepo = repo as WatchlistRepoImpl
        return Pager(PagingConfig(pageSize = 30, prefetchDistance = 10)) {
            // categoryId is captured along with sortedBy, so each category and sort pair needs its
            // own flow.
            SymbolsPagingSource(SymbolsPagingSourceFactory(watchlistRepo, categoryId, sortedBy))
        }.flow
    }

    override suspend fun searchSymbol(query: String): NetworkResponse<List<SymbolSearchItemEntity>, ErrorEntity> {
        return (repo as WatchlistRepoImpl).watchlistApi.searchSymbol(query)
    }

    override suspend fun storeSearchHistory(latest: List<String>) {
        val editor: SharedPreferences.Editor = (repo as WatchlistRepoImpl).context
            .getSharedPreferences("symbol_search_history", Context.MODE_PRIVATE).edit()
        // The list is turned into a set that replaces the whole stored value; for ["a", "b", "a"],
        // two entries remain and their order is not kept.
        editor.putStringSet("search_history_list", latest.toSet())
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getSearchHistory call already sees the new set.
        editor.apply()
    }
}
