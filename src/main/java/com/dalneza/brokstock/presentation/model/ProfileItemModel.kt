/*
 * Pairs an integer icon and an integer value with the ProfileViewModel.ProfileCall tied to the
 * item.
 */
package com.dalneza.brokstock.presentation.model

import com.dalneza.brokstock.presentation.viewmodel.ProfileViewModel

data class ProfileItemModel(
    val icon: Int,
    val value: Int,
    val callParam: ProfileViewModel.ProfileCall
)
