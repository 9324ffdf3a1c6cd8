/*
 * Groups payment data: accounts, an optional default id, the account creation status and the
 * method lists.
 */
package com.dalneza.brokstock.presentation.model

data class PaymentsDataModel(
    val defaultId: Long?,
    val accountCreateStatus: AccountCreateStatus,
    val accounts: List<AccountModel>,
    val depositMethods: List<String>,
    val withdrawalMethods: List<String>,
    val addableMethods: List<AddableMethod>
) {

    /**
     * Each addable method carries a lowercase string id, for example BANK_CARD maps to "bankcard".
     */
    enum class AddableMethod(val id: String) {

        BANK_ACCOUNT("bankaccount"),
        BANK_CARD("bankcard");

        companion object
    }
}
