/*
 * Assembles the top-level positions info presentation model from its domain entity. Symbol and
 * account id are copied directly. Each of the three optional update sections (positions, orders
 * and gift) is converted by its own injected mapper.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.PositionsInfoEntity
import com.dalneza.brokstock.domain.entity.PositionsInfoGiftUpdatesEntity
import com.dalneza.brokstock.domain.entity.PositionsInfoOrdersUpdatesEntity
import com.dalneza.brokstock.domain.entity.PositionsInfoPositionsUpdatesEntity
import com.dalneza.brokstock.presentation.model.PositionsInfoGiftUpdatesModel
import com.dalneza.brokstock.presentation.model.PositionsInfoModel
import com.dalneza.brokstock.presentation.model.PositionsInfoOrdersUpdatesModel
import com.dalneza.brokstock.presentation.model.PositionsInfoPositionsUpdatesModel
import com.dalneza.brokstock.utility.Mapper

class PositionsInfoModelMapper(
    private val positionsUpdatesMapper: Mapper<PositionsInfoPositionsUpdatesEntity, PositionsInfoPositionsUpdatesModel>,
    private val ordersUpdates: Mapper<PositionsInfoOrdersUpdatesEntity, PositionsInfoOrdersUpdatesModel>,
    private val giftUpdatesMapper: Mapper<PositionsInfoGiftUpdatesEntity, PositionsInfoGiftUpdatesModel>
) : Mapper<PositionsInfoEntity, PositionsInfoModel> {

    override fun map(subject: PositionsInfoEntity): PositionsInfoModel = subject.let {
        // Each safe-call let skips its section mapper when the entity field is null. For example,
        // an entity with only gift updates yields a model whose positions and orders fields are
        // null.
        PositionsInfoModel(
            symbol = it.symbol,
            accountId = it.accountId,
            positionsUpdates = it.positionsUpdates?.let { positionsUpdatesMapper.map(it) },
            ordersUpdatesModel = it.ordersUpdates?.let { ordersUpdates.map(it) },
            giftUpdatesModel = it.giftUpdates?.let { giftUpdatesMapper.map(it) }
        )
    }
}
