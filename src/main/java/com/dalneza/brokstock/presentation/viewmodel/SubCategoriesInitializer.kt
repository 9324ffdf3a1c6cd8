/*
 * Creates an empty live-data holder for the subcategory list. WatchList here is only an import
 * alias for SymbolSubCategoryModel.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.presentation.model.SymbolSubCategoryModel as WatchList

private object SubCategoriesInitializer : () -> MutableLiveData<List<WatchList>> {
    override fun invoke(): MutableLiveData<List<WatchList>> {
        return MutableLiveData<List<WatchList>>()
    }
}
