/*
 * Creates a new, empty mutable map from string keys to Boolean flags on each call.
 */
package com.dalneza.brokstock.presentation.viewmodel

private object SymbolsChangedListInitializer :()-> MutableMap<String, Boolean>{
    override fun invoke(): MutableMap<String, Boolean> {
        return mutableMapOf()
    }

}
