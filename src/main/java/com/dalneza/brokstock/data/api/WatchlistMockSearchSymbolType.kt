/*
 * Gson type token that keeps SymbolSearchItemEntity elements when parsing symbol_search.json.
 */
package com.dalneza.brokstock.data.api

import com.dalneza.brokstock.domain.entity.SymbolSearchItemEntity
import com.google.gson.reflect.TypeToken

class WatchlistMockSearchSymbolType : TypeToken<List<SymbolSearchItemEntity>>()
