/*
 * Gson type token for parsing symbol_collection_items.json into a list of CollectionListEntity.
 */
package com.dalneza.brokstock.data.api

import com.dalneza.brokstock.domain.entity.symbol.collections.CollectionListEntity
import com.google.gson.reflect.TypeToken

class WatchlistMockSymbolCollectionType : TypeToken<List<CollectionListEntity>>()
