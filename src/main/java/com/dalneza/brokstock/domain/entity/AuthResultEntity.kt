/*
 * Lists three outcomes, with Error and Fail as separate, distinct cases.
 */
package com.dalneza.brokstock.domain.entity

enum class AuthResultEntity {
    Success,
    Error,
    Fail
}
