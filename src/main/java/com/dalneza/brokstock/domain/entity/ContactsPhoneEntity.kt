/*
 * One phone entry with a title, a phone string and an optional displayPhone.
 */
package com.dalneza.brokstock.domain.entity

data class ContactsPhoneEntity(
    val title: String,
    val phone: String,
    val displayPhone: String?
)
