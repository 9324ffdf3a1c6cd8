/*
 * Optional account status with title and description, all defaulting to null.
 */
package com.dalneza.brokstock.presentation.model

import com.dalneza.brokstock.domain.entity.AccountStatusEntity

data class AccountCreateStatusModel(
    val state: AccountStatusEntity? = null,
    val title: String? = null,
    val description: String? = null
)
