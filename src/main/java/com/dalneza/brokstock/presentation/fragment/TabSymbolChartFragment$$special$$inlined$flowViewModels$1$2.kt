/*
 * Calls the owner producer and returns that owner's ViewModelStore. In flowViewModels$1 the owner
 * is the fragment, so the chart view model lives in the fragment's store.
 */
package com.dalneza.brokstock.presentation.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class `TabSymbolChartFragment$$special$$inlined$flowViewModels$1$2`(@JvmField val ownerProducer: Function0<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
