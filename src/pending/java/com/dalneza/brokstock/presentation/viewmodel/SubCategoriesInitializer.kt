package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

private object SubCategoriesInitializer : () -> MutableLiveData<List<WatchList>> {
    override fun invoke(): MutableLiveData<List<WatchList>> {
        // Starts with no value, so observers see nothing until a list is set.
        return MutableLiveData<List<WatchList>>()
    }
}
