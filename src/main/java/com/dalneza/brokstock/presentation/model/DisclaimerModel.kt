/*
 * Adapter list item that carries only a no-argument click callback.
 */
package com.dalneza.brokstock.presentation.model

import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter

class DisclaimerModel(val itemClick: () -> Unit) : UniversalListAdapter.UniversalData
