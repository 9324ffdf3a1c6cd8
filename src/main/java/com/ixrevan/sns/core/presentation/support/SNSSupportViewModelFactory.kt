/*
 * Creates a new SNSSupportViewModel for any requested class, so it suits only requests for that
 * type.
 */
package com.ixrevan.sns.core.presentation.support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SNSSupportViewModelFactory() : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SNSSupportViewModel() as T
    }

}
