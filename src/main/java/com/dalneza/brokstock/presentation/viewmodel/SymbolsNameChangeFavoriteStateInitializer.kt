/*
 * Creates the event holder for maps from symbol name to favourite flag; its values are nullable
 * Booleans, though the listeners shown assign non-null maps.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.SingleLiveEvent

    private object SymbolsNameChangeFavoriteStateInitializer : () -> SingleLiveEvent<Map<String,Boolean?>> {
        override fun invoke(): SingleLiveEvent<Map<String, Boolean?>> {
            return SingleLiveEvent<Map<String, Boolean?>>()
        }
    }
