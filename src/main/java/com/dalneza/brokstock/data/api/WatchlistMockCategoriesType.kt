/*
 * Gson type token that keeps List<SymbolCategoryEntity> element types for category parsing.
 */
package com.dalneza.brokstock.data.api

import com.dalneza.brokstock.domain.entity.SymbolCategoryEntity
import com.google.gson.reflect.TypeToken

class WatchlistMockCategoriesType : TypeToken<List<SymbolCategoryEntity>>()
