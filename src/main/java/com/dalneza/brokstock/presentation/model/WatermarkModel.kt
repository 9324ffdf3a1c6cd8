/*
 * Wraps an optional watermark URL as an item for UniversalListAdapter.
 */
package com.dalneza.brokstock.presentation.model

import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter

data class WatermarkModel(
    val watermarkUrl: String?
) : UniversalListAdapter.UniversalData
