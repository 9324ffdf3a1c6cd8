/*
 * Builds NavDirections for the two actions leaving the events tab, packing each action's strings
 * into a fresh Bundle.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalneza.bcstrade.R

/** Navigation directions out of the symbol events tab. */
object TabSymbolEventsFragmentDirections {

    @JvmStatic
    fun actionTabSymbolEventsFragmentToTabSymbolEventDescriptionDialog(title: String, description: String): NavDirections =
        directions(R.id.action_tabSymbolEventsFragment_to_tabSymbolEventDescriptionDialog, Bundle().apply {
            // These keys match the ones TabSymbolEventDescriptionDialogArgs.fromBundle requires.
            putString("title", title)
            putString("description", description)
        })

    @JvmStatic
    fun actionTabSymbolEventsFragmentToTabSymbolEventsFilterSelectorDialog(filter: String): NavDirections =
        directions(R.id.action_tabSymbolEventsFragment_to_tabSymbolEventsFilterSelectorDialog, Bundle().apply {
            putString("filter", filter)
        })

    /**
     * The Bundle is captured, so every getArguments call returns that same instance and later
     * changes to it show in every call.
     */
    private fun directions(actionId: Int, arguments: Bundle): NavDirections = object : NavDirections {
        override fun getActionId(): Int = actionId
        override fun getArguments(): Bundle = arguments
    }
}
