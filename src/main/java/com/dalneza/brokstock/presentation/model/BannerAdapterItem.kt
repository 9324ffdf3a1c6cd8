/*
 * List-adapter row holding the icoUrl string and the callback to run on click.
 */
package com.dalneza.brokstock.presentation.model

import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter

data class BannerAdapterItem(
    val icoUrl: String,
    val onClick: () -> Unit
) : UniversalListAdapter.UniversalData
