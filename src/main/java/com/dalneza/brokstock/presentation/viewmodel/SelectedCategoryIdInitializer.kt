/*
 * Creates the selected-category holder set to -1, the same fallback the pair observers use when no
 * id is set.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

private object SelectedCategoryIdInitializer : () -> MutableLiveData<Long?> {
    override fun invoke(): MutableLiveData<Long?> {
        return MutableLiveData<Long?>(-1)
    }
}
