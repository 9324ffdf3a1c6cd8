/*
 * Pairs an email string with its click callback; compared by identity, not content.
 */
package com.dalneza.brokstock.presentation.universalitems

import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter

class EmailAdapterItem(
    val email: String,
    val itemClick: () -> Unit
): UniversalListAdapter.UniversalData
