/*
 * Groups an optional title and description with the list of instruments they head.
 */
package com.dalneza.brokstock.presentation.model

data class CollectionListModel(
    val title: String?,
    val description: String?,
    val instruments: List<CollectionItemModel>
)
