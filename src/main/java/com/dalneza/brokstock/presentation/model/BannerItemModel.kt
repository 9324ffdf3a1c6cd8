/*
 * Wraps a CollectionItemModel as an adapter row with optional item and favorites click handlers,
 * each of which receives that same model.
 */
package com.dalneza.brokstock.presentation.model

import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter

class BannerItemModel (
    val model: CollectionItemModel,
    val onItemClick: ((model: CollectionItemModel) -> Unit)?,
    val onFavoritesClick: ((model: CollectionItemModel) -> Unit)?)
    : UniversalListAdapter.UniversalData
