/*
 * Wraps an operation parameter and its click callback as one universal list adapter item.
 */
package com.dalneza.brokstock.presentation.model.portfilio.operations

import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter

data class OperationDisplayModel(
    val model: OperationParamType,
    val click: () -> Unit
) : UniversalListAdapter.UniversalData
