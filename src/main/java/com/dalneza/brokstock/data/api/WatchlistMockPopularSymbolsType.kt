/*
 * Gson type token for parsing symbols_popular.json into WatchlistSymbolListEntity.
 */
package com.dalneza.brokstock.data.api

import com.dalneza.brokstock.domain.entity.WatchlistSymbolListEntity
import com.google.gson.reflect.TypeToken

class WatchlistMockPopularSymbolsType : TypeToken<WatchlistSymbolListEntity>()
