package com.dalneza.brokstock.utility.view

import com.dalneza.brokstock.presentation.model.Updatable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ItemUpdater<T : Updatable> {

    var timer: CoroutineScope? = null

    fun cancel() {
        timer?.cancel()
    }

    // Starts a coroutine for each item that requires periodic updates;
    // after the item's delay the action is called with the item's index.
    fun updateItems(action: (position: Int) -> Unit, items: List<T>) {
        // Cancelling first stops pending actions from an earlier list from firing with stale
        // indices.
        cancel()
        // SupervisorJob keeps one failing action from cancelling the others. Actions run on the
        // main thread.
        timer = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        items.forEachIndexed { index, it ->
            if (it.isUpdate) {
                timer?.launch {
                    delay(it.timeToUpdate)
                    // Each item fires once per updateItems call.
                    action(index)
                }
            }
        }
    }
}
