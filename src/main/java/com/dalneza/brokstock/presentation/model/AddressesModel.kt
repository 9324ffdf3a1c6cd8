/*
 * Pairs an optional list of address rows with a required watermark.
 */
package com.dalneza.brokstock.presentation.model

data class AddressesModel(
    val fields: List<AddressFieldModel>?,
    val watermarkUrl: WatermarkModel
)
