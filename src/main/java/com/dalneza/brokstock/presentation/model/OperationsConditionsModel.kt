/*
 * Groups the deposit and withdrawal methods into two lists, which code in the same module may
 * reassign.
 */
package com.dalneza.brokstock.presentation.model

class OperationsConditionsModel (
    internal var depositMethods: List<OperationsModel>,
    internal var withdrawalMethods: List<OperationsModel>
) {

    fun getDepositMethods() = depositMethods

    fun getWithdrawalMethods() = withdrawalMethods
}
