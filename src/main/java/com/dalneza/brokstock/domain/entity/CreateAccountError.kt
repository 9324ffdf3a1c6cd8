package com.dalneza.brokstock.domain.entity

/**
 * Параметры:
 * @param code код ошибки бекенда
 * @param steps в случае если аккаунт был открыт и для восстановления/завешения верификации
 * выполнены не все шаги указывает массив из шагов для дозаполнения данных
 */
data class CreateAccountError(
    val code: Int,
    val steps: List<List<String>>?
) {
    /**
     * Values are matched against the backend code, so changing one breaks that match.
     */
    companion object {
        const val ERROR_VALIDATING_PARAMETERS = 1
        const val ERROR_ACCOUNT_OPENING_IN_PROGRESS = 2

        /**
         * аккаунт уже открыт, но верификация не пройдена, перенаправить на нужный экран
         * сумсаба, или задать вопрос о месте работы или важности инвестиций
         */

        const val ACCOUNT_OPENED_NEED_SUMSUB = 4
        /**
         * Codes 40 to 43 are separate values, not flags added to 4; checking for 4 alone will not
         * match them.
         */
        const val ACCOUNT_OPENED_NEED_SUMSUB_THEN_EMPLOYMENT_STATUS_FORM = 40
        const val ACCOUNT_OPENED_NEED_EMPLOYMENT_STATUS_FORM = 41
        const val ACCOUNT_OPENED_NEED_INCOME_SOURCE_FORM = 42
        const val ACCOUNT_OPENED_NEED_SUMSUB_THEN_INCOME_SOURCE_FORM = 43

    }
}
