/*
 * Holds the context and the watchlist API, and the paging sources call the API through this repo's
 * watchlistApi.
 */
package com.dalneza.brokstock.data.repository

import android.content.Context
import com.dalneza.brokstock.data.api.WatchlistApi
import com.dalneza.brokstock.domain.repository.WatchlistRepo

class WatchlistRepoImpl constructor(
    val context: Context,
    val watchlistApi: WatchlistApi,
) : WatchlistRepo
