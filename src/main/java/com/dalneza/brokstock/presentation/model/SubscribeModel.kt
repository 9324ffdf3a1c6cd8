/*
 * List adapter item with a mutable subscription flag and a click callback.
 */
package com.dalneza.brokstock.presentation.model

import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter

class SubscribeModel(var isSubscribed: Boolean, val onClick: () -> Unit) :
    UniversalListAdapter.UniversalData
