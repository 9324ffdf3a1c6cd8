/*
 * True only for lists with more than one item; empty or single lists give false.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.arch.core.util.Function

class IsAccountChangeableMapper<I, O> :
    Function<List<*>, Boolean> {
    override fun apply(items: List<*>): Boolean = items.size > 1
}
