/*
 * Tab configuration strategy that sets every tab to show no text label.
 */
package com.dalneza.brokstock.utility

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

object AccountTabConfigurator : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setTabLabelVisibility(TabLayout.TAB_LABEL_VISIBILITY_UNLABELED)
    }
}
