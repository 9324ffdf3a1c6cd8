/*
 * Ignores the tab list it is given and returns the view model's own selected-tab holder, for use
 * in a switchMap.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.presentation.model.Tab

class SelectedTabMapper(private val viewModel: TabSymbolViewModel) :
    Function<List<Tab>, MutableLiveData<Tab>> {
    override fun apply(t: List<Tab>?): MutableLiveData<Tab> {
        return viewModel._selectedTab
    }

}
