package com.dalneza.brokstock.presentation.fragment

import androidx.lifecycle.Observer

class `TabSymbolChartFragment$1`<T>(@JvmField val `$id$`: Int, @JvmField val `$capture$0`: Any) : Observer<T> {
    override fun onChanged(t:T) {
        when (`$id$`) {
                           0 ->{
             (`$capture$0` as TabSymbolChartFragment).viewModel.updateTabInfo.value = Unit
        }

      1 ->{
             val fragment = `$capture$0` as TabSymbolChartFragment
             fragment.openSettings(fragment.openSettingsResult)
        }

  else -> throw NullPointerException()
    }

    }
}
