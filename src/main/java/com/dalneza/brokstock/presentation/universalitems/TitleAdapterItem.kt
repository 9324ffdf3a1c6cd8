/*
 * Universal-list title entry: the text, an integer style value, and optional paddings that default
 * to null.
 */
package com.dalneza.brokstock.presentation.universalitems

import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.utility.view.Paddings

data class TitleAdapterItem(
    val title: String,
    val style: Int,
    val paddings: Paddings? = null
) : UniversalListAdapter.UniversalData
