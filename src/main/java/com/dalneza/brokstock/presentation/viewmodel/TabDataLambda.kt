/*
 * Returns a new, unset MutableLiveData for a nullable list of tabs on each invocation, so it can
 * serve as a lazy initializer.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.presentation.model.Tab as TabItem
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object TabDataLambda : Lambda<MutableLiveData<List<TabItem>?>>(0),
    Function0<MutableLiveData<List<TabItem>?>> {

    override fun invoke(): MutableLiveData<List<TabItem>?> = MutableLiveData()
}
