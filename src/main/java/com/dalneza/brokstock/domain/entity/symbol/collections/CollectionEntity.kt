/*
 * Describes one collection by id and kind, with filters and an optional title, header text, icon
 * path and childs.
 */
package com.dalneza.brokstock.domain.entity.symbol.collections

import com.dalneza.brokstock.domain.entity.CollectionFilterEntity

data class CollectionEntity(
    val title: String?,
    val id: Long,
    val kind: Int,
    val filters: List<CollectionFilterEntity>,
    val headerText: String?,
    val icoPath: String?,
    val childs: List<ChildEntity>?
)
