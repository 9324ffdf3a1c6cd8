/*
 * Carries only a click callback; as a plain class it compares by identity.
 */
package com.dalneza.brokstock.presentation.universalitems

import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter

class DeveloperAdapterItem(
    val itemClick: () -> Unit
): UniversalListAdapter.UniversalData
