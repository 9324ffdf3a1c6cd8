/*
 * Wraps an event into an order-state-changed model by pairing the event's type with its data,
 * converted through the injected data mapper.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.EventDataEntity
import com.dalneza.brokstock.domain.entity.EventEntity
import com.dalneza.brokstock.presentation.model.EventDataModel
import com.dalneza.brokstock.presentation.model.OrderStateChangedEventModel
import com.dalneza.brokstock.utility.Mapper

class OrderStateChangedEventMapper(
    private val eventDataMapper: Mapper<EventDataEntity, EventDataModel>
) : Mapper<EventEntity, OrderStateChangedEventModel?> {

    /**
     * Returns null when the event carries no data, so callers must handle a missing model.
     */
    override fun map(input: EventEntity): OrderStateChangedEventModel? {
        return input.data?.let { dataEntity ->
            eventDataMapper.map(dataEntity)?.let { dataModel ->
                OrderStateChangedEventModel(
                    type = input.type,
                    data = dataModel
                )
            }
        }
    }

}
