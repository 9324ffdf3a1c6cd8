/*
 * Wraps a lambda as an up-navigation listener and returns its Boolean result unchanged.
 */
package com.dalneza.brokstock.utility

import androidx.navigation.ui.AppBarConfiguration

class NavigateUpListener(private val function: () -> Boolean) : AppBarConfiguration.OnNavigateUpListener {

    override fun onNavigateUp(): Boolean = function()
}
