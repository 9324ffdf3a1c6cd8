/*
 * Assembles an event data presentation model from its domain entity, or returns null when the
 * event cannot be fully built. Each nullable property is first copied into a local so the compiler
 * can smart-cast it after the null check. The fields, instrument and target are then converted by
 * the three injected mappers.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.EventDataEntity
import com.dalneza.brokstock.domain.entity.EventFieldEntity
import com.dalneza.brokstock.domain.entity.InstrumentEntity
import com.dalneza.brokstock.domain.entity.TargetScreenEntity
import com.dalneza.brokstock.presentation.model.EventDataModel
import com.dalneza.brokstock.presentation.model.EventFieldModel
import com.dalneza.brokstock.presentation.model.InstrumentModel
import com.dalneza.brokstock.presentation.model.TargetScreenModel
import com.dalneza.brokstock.utility.Mapper

class EventDataMapper(private val instrumentMapper: Mapper<InstrumentEntity, InstrumentModel>,
	private val eventFieldMapper: Mapper<EventFieldEntity, EventFieldModel>, private val targetMapper: Mapper<TargetScreenEntity, TargetScreenModel>
): Mapper<EventDataEntity, EventDataModel?> {

	override fun map(input: EventDataEntity): EventDataModel? {
		val accountId = input.accountId
		val instrument = input.instrument
		val eventTitle = input.eventTitle
		val eventFields = input.eventFields
		val target = input.target

		// If any one of these five values is missing, the whole event is dropped rather than
		// partly built.
		if (accountId == null || instrument == null || eventTitle == null || eventFields == null || target == null) {
			return null
		}
		// Fields are mapped first, then the instrument, then the target, and the model is built
		// inside the innermost let from all three results.
		return eventFields.map { field -> eventFieldMapper.map(field) }.let { fields ->
			instrumentMapper.map(instrument)?.let { instrumentModel ->
				targetMapper.map(target)?.let { targetModel ->
					EventDataModel(
						accountId = accountId,
						instrument = instrumentModel,
						eventTitle = eventTitle,
						eventFields = fields,
						target = targetModel
					)
				}
			}
		}
	}

}
