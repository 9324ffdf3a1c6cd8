/*
 * Wraps an AddressModel as a UniversalListAdapter row, with a replaceable, nullable click callback
 * that receives that address.
 */
package com.dalneza.brokstock.presentation.model

import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter

data class AddressFieldModel(
	val addressModel: AddressModel,
	var onItemClick: ((addressModel: AddressModel) -> Unit)?,
): UniversalListAdapter.UniversalData
