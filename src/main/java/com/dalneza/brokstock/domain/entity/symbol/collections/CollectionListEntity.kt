/*
 * Gives a collection list a title, a description and its instruments.
 */
package com.dalneza.brokstock.domain.entity.symbol.collections

import com.dalneza.brokstock.domain.entity.CollectionItemEntity

data class CollectionListEntity(
    val title: String,
    val description: String,
    val instruments: List<CollectionItemEntity>
)
