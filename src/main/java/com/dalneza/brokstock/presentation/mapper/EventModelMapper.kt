/*
 * Flattens an event entity into its presentation model. Title, subtitle, account id and reason are
 * read through safe calls, so a missing message or data part leaves those fields null.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.EventEntity
import com.dalneza.brokstock.presentation.model.EventModel
import com.dalneza.brokstock.utility.Mapper

class EventModelMapper : Mapper<EventEntity, EventModel> {

	override fun map(input: EventEntity): EventModel {
		return EventModel(
			type = input.type,
			messageTitle = input.message?.title,
			messageSubtitle = input.message?.subtitle,
			accountId = input.data?.accountId,
			dataReason = input.data?.reason
		)
	}

}
