/*
 * Stands in for NewsApi by waiting a random 250 to 749 ms, then parsing news.json from the app
 * assets into a NewsWithMetaEntity and returning it as an HTTP 200 success.
 */
package com.dalneza.brokstock.data.api

import android.content.Context
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.NewsWithMetaEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haroldadmin.cnradapter.NetworkResponse
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.random.Random

class NewsMockApi(val context: Context, val gson: Gson) : NewsApi {
    override suspend fun getNews(
        symbol: String?,
        page: Int,
        perPage: Int
    ): NetworkResponse<NewsWithMetaEntity, ErrorEntity> {
        delay(Random.nextLong(250, 750))
        val fileName = "news.json"

        Timber.d("Use mock API file: $fileName")

        // Symbol, page and perPage are ignored, so every page returns the same content. Only the
        // file read is moved to the IO dispatcher, while parsing runs on the caller's context.
        val result = gson.fromJson<NewsWithMetaEntity>(
            withContext(Dispatchers.IO) {
                // Read the mock JSON from the app assets
                context.assets.open(fileName).bufferedReader().use { it.readText() }
            },
            object : TypeToken<NewsWithMetaEntity>() {}.type
        )

        // No headers are passed because there is no real response.
        return NetworkResponse.Success(result, null, HttpURLConnection.HTTP_OK)
    }
}
