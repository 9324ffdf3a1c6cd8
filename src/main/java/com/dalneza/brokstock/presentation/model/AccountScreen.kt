/*
 * Enumerates the steps of an account-opening flow. toString turns each step into a camelCase key,
 * while name still gives the constant name such as LAUNCH_SUMSUB.
 */
package com.dalneza.brokstock.presentation.model

enum class AccountScreen {

    LAUNCH_SUMSUB,
    DOCUMENTS_PREPARATION,
    PERSON_IDENTIFICATION,
    ACCOUNT_CREATION,
    QUESTIONNAIRE,
    PROCESSING,
    INVALID_DOCUMENTS,
    APPLICATION_DECLINED,
    REGISTRATION_ADDRESS,
    UNKNOWN;

    override fun toString(): String {
        return when (this) {
            LAUNCH_SUMSUB -> "launchSumsub"
            DOCUMENTS_PREPARATION -> "documentsPreparation"
            PERSON_IDENTIFICATION -> "personIdentification"
            ACCOUNT_CREATION -> "accountCreation"
            QUESTIONNAIRE -> "questionnaire"
            PROCESSING -> "processing"
            INVALID_DOCUMENTS -> "invalidDocuments"
            APPLICATION_DECLINED -> "applicationDeclined"
            REGISTRATION_ADDRESS -> "registrationAddress"
            // UNKNOWN gives an empty string instead of a key.
            UNKNOWN -> ""
        }
    }

}
