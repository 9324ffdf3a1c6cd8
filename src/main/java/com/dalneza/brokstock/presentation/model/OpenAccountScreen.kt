/*
 * Names the four screens of the account-opening process.
 */
package com.dalneza.brokstock.presentation.model

enum class OpenAccountScreen {
    INITIAL, DOCS, FORMS, STATUS
}
