/*
 * Wraps one terms string; as a plain class, equality is by identity.
 */
package com.dalneza.brokstock.domain.entity

class TermsEntity(
    val terms: String
)
