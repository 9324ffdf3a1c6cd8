/*
 * Each call builds a new LiveData holding its own empty mutable map, so created instances share no
 * filter state.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

object CollectionFiltersFactory : () -> MutableLiveData<MutableMap<Long, Int>> {
    override fun invoke(): MutableLiveData<MutableMap<Long, Int>> {
        return MutableLiveData<MutableMap<Long, Int>>(mutableMapOf())
    }
}
