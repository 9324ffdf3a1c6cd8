/*
 * Adapts a lambda into an Observer, calling it with each delivered value.
 */
package com.dalneza.brokstock.presentation.fragment

import androidx.lifecycle.Observer

class FunctionObserver(
    private val function: (data: Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        function(data)
    }
}
