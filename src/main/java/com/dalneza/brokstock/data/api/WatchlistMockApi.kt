/*
 * Answers the watchlist API calls from bundled asset files instead of the network. Each read
 * method follows the same path: it suspends for a random delay, reads one fixed JSON asset on the
 * IO dispatcher, parses it with the shared Gson through a TypeToken subclass from this package,
 * and wraps the result in NetworkResponse.Success with status 200. The two favorites methods skip
 * the file step and answer 204 after the delay. No state is kept between calls, so a symbol added
 * to favorites does not show up in a later favorites read.
 */
package com.dalneza.brokstock.data.api

import android.content.Context
import com.dalneza.brokstock.domain.entity.AddSymbolToFavoritesRequestEntity
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.GetCategoriesError
import com.dalneza.brokstock.domain.entity.GetWatchlistSymbolsError
import com.dalneza.brokstock.domain.entity.SymbolCategoryEntity
import com.dalneza.brokstock.domain.entity.SymbolSearchItemEntity
import com.dalneza.brokstock.domain.entity.WatchlistSymbolListEntity
import com.dalneza.brokstock.domain.entity.symbol.collections.CollectionListEntity
import com.dalneza.brokstock.domain.entity.symbol.collections.CollectionsEntity
import com.google.gson.Gson
import com.haroldadmin.cnradapter.NetworkResponse
import java.net.HttpURLConnection
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Mock implementation of the watchlist API interface.
 *
 * Each call waits for a random delay and then answers with data parsed
 * from a JSON file in the assets directory.
 *
 * @property context Android context used to access the assets directory
 * @property gson GSON instance for parsing JSON mock data into Kotlin objects
 *
 * @see WatchlistApi
 */
class WatchlistMockApi(
    private val context: Context,
    private val gson: Gson
) : WatchlistApi {

    /**
     * Nextlong excludes its upper bound, so the wait is 250 to 999 ms, and delay suspends the
     * coroutine rather than blocking a thread. The parsed list is returned as the success body
     * with HTTP_OK.
     */
    override suspend fun getCategories(): NetworkResponse<List<SymbolCategoryEntity>, GetCategoriesError> {
        // Simulate network delay (250-1000ms random)
        delay(Random.nextLong(250, 1_000))
        
        Timber.d("Use mock API file: symbol_categories.json")
        
        // assets.open and readText block on file access, so they run on Dispatchers.IO; use closes
        // the reader even if reading throws, and a missing or unreadable asset throws out of this
        // call instead of becoming an error response.
        val json = withContext(Dispatchers.IO) {
            context.assets.open("symbol_categories.json").bufferedReader().use { it.readText() }
        }
        
        // The TypeToken subclass keeps SymbolCategoryEntity as the list's element type at runtime,
        // so Gson builds entities rather than generic maps.
        val response: List<SymbolCategoryEntity> =
            gson.fromJson(json, WatchlistMockCategoriesType().type)
        
        return NetworkResponse.Success(response, null, HttpURLConnection.HTTP_OK)
    }

    /**
     * Same delay, read and parse path as getCategories, with symbols_favorite.json parsed into a
     * single WatchlistSymbolListEntity.
     */
    override suspend fun getFavoriteSymbols(
        providerId: String,
        page: Int,
        pageSize: Int
    ): NetworkResponse<WatchlistSymbolListEntity, GetWatchlistSymbolsError> {
        // Simulate network delay (250-1000ms random)
        delay(Random.nextLong(250, 1_000))
        
        Timber.d("Use mock API file: symbols_favorite.json")
        
        val json = withContext(Dispatchers.IO) {
            context.assets.open("symbols_favorite.json").bufferedReader().use { it.readText() }
        }
        
        // The target here is not generic, so the token carries no more type information than
        // WatchlistSymbolListEntity itself.
        val symbols: WatchlistSymbolListEntity =
            gson.fromJson(json, WatchlistMockFavoriteSymbolsType().type)
        
        return NetworkResponse.Success(symbols, null, HttpURLConnection.HTTP_OK)
    }

    /**
     * Same path as getFavoriteSymbols, but it reads symbols_popular.json and parses it through its
     * own token class.
     */
    override suspend fun getPopularSymbols(
        providerId: String,
        page: Int,
        pageSize: Int
    ): NetworkResponse<WatchlistSymbolListEntity, GetWatchlistSymbolsError> {
        // Simulate network delay (250-1000ms random)
        delay(Random.nextLong(250, 1_000))
        
        Timber.d("Use mock API file: symbols_popular.json")
        
        val json = withContext(Dispatchers.IO) {
            context.assets.open("symbols_popular.json").bufferedReader().use { it.readText() }
        }
        
        val symbols: WatchlistSymbolListEntity =
            gson.fromJson(json, WatchlistMockPopularSymbolsType().type)
        
        return NetworkResponse.Success(symbols, null, HttpURLConnection.HTTP_OK)
    }

    /**
     * Same path again, with symbols_main.json as the source of the returned list entity.
     */
    override suspend fun getSymbols(
        watchlistId: Long,
        providerId: String,
        page: Int,
        pageSize: Int
    ): NetworkResponse<WatchlistSymbolListEntity, GetWatchlistSymbolsError> {
        // Simulate network delay (250-1000ms random)
        delay(Random.nextLong(250, 1_000))
        
        Timber.d("Use mock API file: symbols_main.json")
        
        val json = withContext(Dispatchers.IO) {
            context.assets.open("symbols_main.json").bufferedReader().use { it.readText() }
        }
        
        val symbols: WatchlistSymbolListEntity =
            gson.fromJson(json, WatchlistMockSymbolsType().type)
        
        return NetworkResponse.Success(symbols, null, HttpURLConnection.HTTP_OK)
    }

    /**
     * Same path, with symbol_search.json parsed as a list of SymbolSearchItemEntity.
     */
    override suspend fun searchSymbol(
        providerId: String
    ): NetworkResponse<List<SymbolSearchItemEntity>, ErrorEntity> {
        // Simulate network delay (250-1000ms random)
        delay(Random.nextLong(250, 1_000))
        
        Timber.d("Use mock API file: symbol_search.json")
        
        val json = withContext(Dispatchers.IO) {
            context.assets.open("symbol_search.json").bufferedReader().use { it.readText() }
        }
        
        val response: List<SymbolSearchItemEntity> =
            gson.fromJson(json, WatchlistMockSearchSymbolType().type)
        
        return NetworkResponse.Success(response, null, HttpURLConnection.HTTP_OK)
    }

    /**
     * Unlike the other methods, the delay here is 250 to 749 ms. symbol_collections.json is parsed
     * into one CollectionsEntity.
     */
    override suspend fun getSymbolCollections(): NetworkResponse<CollectionsEntity, ErrorEntity> {
        // Simulate network delay (250-750ms random)
        delay(Random.nextLong(250, 750))
        
        Timber.d("Use mock API file: symbol_collections.json")
        
        val json = withContext(Dispatchers.IO) {
            context.assets.open("symbol_collections.json").bufferedReader().use { it.readText() }
        }
        
        val response: CollectionsEntity =
            gson.fromJson(json, WatchlistMockSymbolCollectionsType().type)
        
        return NetworkResponse.Success(response, null, HttpURLConnection.HTTP_OK)
    }

    /**
     * Shares the 250 to 749 ms delay with getSymbolCollections and parses
     * symbol_collection_items.json as a list of CollectionListEntity.
     */
    override suspend fun getSymbolCollection(
        name: Long,
        total: Int?
    ): NetworkResponse<List<CollectionListEntity>, ErrorEntity> {
        // Simulate network delay (250-750ms random)
        delay(Random.nextLong(250, 750))
        
        Timber.d("Use mock API file: symbol_collection_items.json")
        
        val json = withContext(Dispatchers.IO) {
            context.assets.open("symbol_collection_items.json").bufferedReader().use { it.readText() }
        }
        
        val response: List<CollectionListEntity> =
            gson.fromJson(json, WatchlistMockSymbolCollectionType().type)
        
        return NetworkResponse.Success(response, null, HttpURLConnection.HTTP_OK)
    }

    /**
     * Parses symbol_search_examples.json through a token that keeps String as the element type.
     */
    override suspend fun getSearchExamples(): NetworkResponse<List<String>, ErrorEntity> {
        // Simulate network delay (250-1000ms random)
        delay(Random.nextLong(250, 1_000))
        
        Timber.d("Use mock API file: symbol_search_examples.json")
        
        val json = withContext(Dispatchers.IO) {
            context.assets.open("symbol_search_examples.json").bufferedReader().use { it.readText() }
        }
        
        val response: List<String> =
            gson.fromJson(json, WatchlistMockSearchExamplesType().type)
        
        return NetworkResponse.Success(response, null, HttpURLConnection.HTTP_OK)
    }

    /**
     * Reads no asset and parses nothing. After the delay it always returns Success with Unit and
     * 204, so callers never get a failure from it.
     */
    override suspend fun addSymbolToFavorites(
        addSymbolToFavoritesRequestEntity: AddSymbolToFavoritesRequestEntity
    ): NetworkResponse<Unit, Unit> {
        // Simulate network delay (250-1000ms random)
        delay(Random.nextLong(250, 1_000))
        
        // Mock implementation returns success with 204 No Content status
        return NetworkResponse.Success(
            Unit,
            null,
            HttpURLConnection.HTTP_NO_CONTENT // No Content -- Успешно, но без данных в теле
        )
    }

    /**
     * Mirrors addSymbolToFavorites: after the delay, the result is always Success with Unit and
     * 204.
     */
    override suspend fun deleteSymbolFromFavorites(
        assetBcsId: String
    ): NetworkResponse<Unit, Unit> {
        // Simulate network delay (250-1000ms random)
        delay(Random.nextLong(250, 1_000))
        
        // Mock implementation returns success with 204 No Content status
        return NetworkResponse.Success(
            Unit,
            null,
            HttpURLConnection.HTTP_NO_CONTENT // No Content — Успешно, но без данных в теле
        )
    }
}
