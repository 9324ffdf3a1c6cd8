/*
 * Adapter row carrying a non-null title and an optional bgUrl string.
 */
package com.dalneza.brokstock.presentation.model

import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter

class BannerTitleItemModel (
    val bgUrl: String?,
    val title: String)
    : UniversalListAdapter.UniversalData
