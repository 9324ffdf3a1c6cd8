/*
 * Request body naming the account to make default, with data-class equality on accountId.
 */
package com.dalneza.brokstock.domain.entity

data class SetDefaultAccountRequestEntity(
    val accountId: Long
)
