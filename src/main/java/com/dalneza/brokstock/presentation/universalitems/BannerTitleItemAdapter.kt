/*
 * Holds an optional title and subtitle for one UniversalListAdapter item.
 */
package com.dalneza.brokstock.presentation.universalitems

import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter

data class BannerTitleItemAdapter(
    val title: String?,
    val subtitle: String?
):UniversalListAdapter.UniversalData
