/*
 * Pairs a string resource id with an optional navigation direction and an optional destination id,
 * which defaults to null.
 */
package com.dalneza.brokstock.presentation.model

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.navigation.NavDirections

data class SnackBarOnClickAction(
    @StringRes val resId: Int,
    val navDirection: NavDirections?,
    @IdRes val navId: Int? = null
)
