/*
 * Wraps a click callback as a UniversalListAdapter item; equality is identity.
 */
package com.dalneza.brokstock.presentation.universalitems

import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter

class ChatAdapterItem(
    val itemClick: () -> Unit
) : UniversalListAdapter.UniversalData
