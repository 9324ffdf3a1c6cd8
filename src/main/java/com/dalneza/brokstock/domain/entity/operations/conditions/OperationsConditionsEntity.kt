/*
 * Groups the deposit methods and withdrawal methods, each an OperationsEntity.
 */
package com.dalneza.brokstock.domain.entity.operations.conditions

class OperationsConditionsEntity(
    val depositMethods: List<OperationsEntity>,
    val withdrawalMethods: List<OperationsEntity>
)
