/*
 * Gson type token for parsing symbol_collections.json into a single CollectionsEntity.
 */
package com.dalneza.brokstock.data.api

import com.dalneza.brokstock.domain.entity.symbol.collections.CollectionsEntity
import com.google.gson.reflect.TypeToken

class WatchlistMockSymbolCollectionsType : TypeToken<CollectionsEntity>()
