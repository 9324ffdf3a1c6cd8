/*
 * Toolbar navigation click handler that runs an optional extra callback and then navigates up
 * through the controller and app bar configuration.
 */
package com.dalneza.brokstock.utility

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

internal class SetupToolbarClickListener(
    private val navigationOnClick: ((View) -> Unit)?,
    private val navController: NavController,
    private val configuration: AppBarConfiguration
) : View.OnClickListener {

    override fun onClick(view: View) {
        // A null callback skips this step; a set one runs before navigation.
        navigationOnClick?.invoke(view)
        NavigationUI.navigateUp(navController, configuration)
    }
}
