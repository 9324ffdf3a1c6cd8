/*
 * Universal-list entry carrying only an optional height, null by default.
 */
package com.dalneza.brokstock.presentation.universalitems

import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter

data class SpaceAdapterItem(
    val height: Int? = null
) : UniversalListAdapter.UniversalData
