/*
 * Builds the deposit and withdrawal conditions model by passing every method entity in both lists
 * through the same injected item mapper. List order and length are kept.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.operations.conditions.OperationsConditionsEntity
import com.dalneza.brokstock.domain.entity.operations.conditions.OperationsEntity
import com.dalneza.brokstock.presentation.model.OperationsConditionsModel
import com.dalneza.brokstock.presentation.model.OperationsModel
import com.dalneza.brokstock.utility.Mapper

class OperationConditionsModelMapper(
    private val operationItemsMapper: Mapper<OperationsEntity, OperationsModel>
) : Mapper<OperationsConditionsEntity, OperationsConditionsModel> {
    /**
     * Empty input lists give empty model lists; nothing is filtered or merged.
     */
    override fun map(input: OperationsConditionsEntity): OperationsConditionsModel =
        OperationsConditionsModel(
            depositMethods = input.depositMethods.map { operationItemsMapper.map(it) },
            withdrawalMethods = input.withdrawalMethods.map { operationItemsMapper.map(it) }
        )
}
