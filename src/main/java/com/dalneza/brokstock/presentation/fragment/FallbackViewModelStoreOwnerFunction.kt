/*
 * Resolves the view model store from whatever owner the producer returns, calling the producer on
 * each invoke.
 */
package com.dalneza.brokstock.presentation.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class FallbackViewModelStoreOwnerFunction(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }

}
