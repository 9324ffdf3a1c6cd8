/*
 * Holds a phone number with its title and click lambda; equality also compares the lambda.
 */
package com.dalneza.brokstock.presentation.universalitems

import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter

data class PhoneAdapterItem(
    val title: String,
    val phone: String,
    val itemClick: () -> Unit
): UniversalListAdapter.UniversalData
