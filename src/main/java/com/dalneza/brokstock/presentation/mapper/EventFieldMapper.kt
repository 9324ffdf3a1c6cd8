/*
 * Turns an event field entity into its presentation model. The value is converted by the injected
 * indicator value mapper, and the description and title are copied. All of this runs inside run,
 * so the entity's properties are read without a prefix.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.EventFieldEntity
import com.dalneza.brokstock.domain.entity.IndicatorValueEntity
import com.dalneza.brokstock.presentation.model.EventFieldModel
import com.dalneza.brokstock.presentation.model.IndicatorValueModel
import com.dalneza.brokstock.utility.Mapper

class EventFieldMapper(private val fieldValueMapper: Mapper<IndicatorValueEntity, IndicatorValueModel>)
	: Mapper<EventFieldEntity, EventFieldModel?> {

	override fun map(input: EventFieldEntity): EventFieldModel? = input.run {
		fieldValueMapper.map(value)?.let { value ->
			EventFieldModel(
				description = description,
				title = title,
				value = value
			)
		}
	}

}
