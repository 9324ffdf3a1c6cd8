/*
 * Builds a new nullable-string MutableLiveData on each call, with no initial value set.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

private object CategoriesTitleInitializer: () -> MutableLiveData<String?> {
    override fun invoke(): MutableLiveData<String?> {
        return MutableLiveData<String?>()
    }
}
