/*
 * Converts a ticket list entity into its model. id, name and the newComments count are copied.
 * createdAt is epoch seconds, so 1_650_000_000 becomes Date(1_650_000_000_000), and the status
 * code becomes a TicketStatusEnum through getByCode.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.TicketEntity
import com.dalneza.brokstock.presentation.model.TicketModel
import com.dalneza.brokstock.presentation.model.TicketStatusEnum
import com.dalneza.brokstock.utility.Mapper

import java.util.Date
import java.util.concurrent.TimeUnit

class TicketModelMapper : Mapper<TicketEntity, TicketModel> {

    override fun map(input: TicketEntity): TicketModel {
        return with(input) {
            TicketModel(
                id = id,
                name = name,
                createdAt = Date(TimeUnit.SECONDS.toMillis(createdAt)),
                newComments = newComments,
                status = TicketStatusEnum.getByCode(status)
            )
        }
    }

}
