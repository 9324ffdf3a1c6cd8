/*
 * Builds the payments data model from its entity. The numeric account-creation status becomes an
 * enum, and each account goes through the injected account mapper. Deposit and withdrawal methods
 * pass through as given, and payment instruments are filtered into addable methods.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.PaymentsDataEntity
import com.dalneza.brokstock.presentation.model.AccountCreateStatus
import com.dalneza.brokstock.presentation.model.PaymentsDataModel
import com.dalneza.brokstock.utility.Mapper

class PaymentsDataModelMapper(
    private val accountModelMapper: AccountModelMapper
) : Mapper<PaymentsDataEntity, PaymentsDataModel> {
    override fun map(input: PaymentsDataEntity): PaymentsDataModel = PaymentsDataModel(
        defaultId = input.defaultId,
        accountCreateStatus = when (input.accountCreateStatus) {
            // Codes are matched exactly and are not contiguous, so any value outside the listed
            // ones, such as 5 or 34, becomes UNDEFINED.
            0 -> AccountCreateStatus.CAN_CREATE_NEW_ACCOUNT
            1 -> AccountCreateStatus.UNFINISHED_WORK_WITH_SUMSUB
            2 -> AccountCreateStatus.ACCOUNT_APPLICATION_IN_PROGRESS
            3 -> AccountCreateStatus.NEED_TO_RE_UPLOAD_DOCS
            4 -> AccountCreateStatus.HAVE_DECLINED_ACCS_CAN_CREATE_NEW
            9 -> AccountCreateStatus.CANNOT_CREATE_ACCOUNT_OR_ERROR
            31 -> AccountCreateStatus.ACCOUNT_OPENED_NEED_EMPLOYMENT_STATUS_FORM
            32 -> AccountCreateStatus.ACCOUNT_OPENED_NEED_INCOME_SOURCE_FORM
            33 -> AccountCreateStatus.NEED_TO_RE_UPLOAD_DOCS_THEN_SUMSUB_THEN_APPLICANT_FORM
            50 -> AccountCreateStatus.ACCOUNT_OPENED_NEED_SUMSUB_THEN_EMPLOYMENT_STATUS_FORM
            51 -> AccountCreateStatus.ACCOUNT_OPENED_NEED_SUMSUB_THEN_INCOME_SOURCE_FORM
            else -> AccountCreateStatus.UNDEFINED
        },
        accounts = input.accounts.map { accountModelMapper.map(it) },
        depositMethods = input.depositMethods,
        withdrawalMethods = input.withdrawalMethods,
        addableMethods = mutableListOf<PaymentsDataModel.AddableMethod>().also { list ->
            input.paymentInstruments.forEach {
                // Only the first two AddableMethod values, in declaration order, are candidates.
                // The list follows instrument order: each instrument whose id matches one of them
                // adds that value, and unmatched ids are skipped. A repeated id adds its value
                // again, so two instruments with the same matching id give that value twice.
                PaymentsDataModel.AddableMethod.values().take(2)
                    .find { item -> it == item.id }
                    ?.let { foundItem ->
                        list.add(foundItem)
                    }
            }
        }
    )

}
