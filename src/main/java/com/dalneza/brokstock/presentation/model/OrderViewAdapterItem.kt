package com.dalneza.brokstock.presentation.model

import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter

/**
 * The callbacks are var and nullable so they can be attached or cleared after the item is built.
 */
data class OrderViewAdapterItem(
        val value: OrderModel,
        var onItemDeleteClick: ((OrderModel) -> Unit)?,
        var onItemClick: ((OrderModel) -> Unit)?,
        var onUndoDeleteClick: ((OrderModel) -> Unit)? = null
) : UniversalListAdapter.UniversalData {
    /** True while the order's delete waits and can still be undone. */
    var isDeletePending: Boolean = false
}
