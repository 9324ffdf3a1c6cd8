/*
 * Wraps the list of collections as a single value.
 */
package com.dalneza.brokstock.domain.entity.symbol.collections

data class CollectionsEntity(
    val collections: List<CollectionEntity>
)
