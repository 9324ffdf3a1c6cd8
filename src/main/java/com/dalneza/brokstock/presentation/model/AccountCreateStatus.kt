/*
 * Names the account creation states the presentation layer tells apart, from free creation through
 * document re-upload to pending forms, plus UNDEFINED.
 */
package com.dalneza.brokstock.presentation.model

enum class AccountCreateStatus {
    CAN_CREATE_NEW_ACCOUNT,
    UNFINISHED_WORK_WITH_SUMSUB,
    ACCOUNT_APPLICATION_IN_PROGRESS,
    NEED_TO_RE_UPLOAD_DOCS,
    HAVE_DECLINED_ACCS_CAN_CREATE_NEW,
    CANNOT_CREATE_ACCOUNT_OR_ERROR,
    ACCOUNT_OPENED_NEED_EMPLOYMENT_STATUS_FORM,
    ACCOUNT_OPENED_NEED_INCOME_SOURCE_FORM,
    NEED_TO_RE_UPLOAD_DOCS_THEN_SUMSUB_THEN_APPLICANT_FORM,
    ACCOUNT_OPENED_NEED_SUMSUB_THEN_EMPLOYMENT_STATUS_FORM,
    ACCOUNT_OPENED_NEED_SUMSUB_THEN_INCOME_SOURCE_FORM,
    ACCOUNT_OPENED_NEED_FILL_FORM,
    UNDEFINED;

    data class AccountStep(
        var stepName: String,
        var position: Int
    )

    /**
     * An empty companion lets other code add extension functions on AccountCreateStatus itself.
     */
    companion object
}
