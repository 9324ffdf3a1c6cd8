package com.dalneza.brokstock.presentation.fragment

import androidx.lifecycle.Observer

/**
 * One Observer class serves two observers, chosen by id, with capture holding the fragment. Any
 * other id throws NullPointerException.
 */
class `TabSymbolChartFragment$1`<T>(@JvmField val id: Int, @JvmField val capture: Any) : Observer<T> {
    override fun onChanged(t:T) {
        when (id) {
                           0 ->{
             (capture as TabSymbolChartFragment).viewModel.updateTabInfo.value = Unit
        }

      1 ->{
             val fragment = capture as TabSymbolChartFragment
             // Opens settings using the result the fragment keeps in openSettingsResult.
             fragment.openSettings(fragment.openSettingsResult)
        }

  else -> throw NullPointerException()
    }

    }
}
