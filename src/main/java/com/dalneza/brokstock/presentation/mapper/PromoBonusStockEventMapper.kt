/*
 * Builds a promo bonus stock event that pairs the generic event model with a details screen model
 * taken from the event message's target. The event entity is mapped by the injected event mapper
 * first. A chain of safe calls then walks through the message, its target, the title, the
 * description, the screen target and the instrument. Any null link, or a null from the target
 * screen mapper or the bonus stock details mapper, ends the chain, and the whole result becomes
 * null.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.EventEntity
import com.dalneza.brokstock.domain.entity.PromoGiftStockEntity
import com.dalneza.brokstock.domain.entity.TargetScreenEntity
import com.dalneza.brokstock.presentation.model.BonusStockDetailsModel
import com.dalneza.brokstock.presentation.model.BonusStockDetailsScreenModel
import com.dalneza.brokstock.presentation.model.EventModel
import com.dalneza.brokstock.presentation.model.TargetScreenModel
import com.dalneza.brokstock.utility.Mapper

/**
 * Of the three injected mappers, only the event mapper has a non-null result type; a null from
 * either of the other two is treated as having no details to show.
 */
class PromoBonusStockEventMapper(
    private val eventModelMapper: Mapper<EventEntity, EventModel>,
    private val targetScreenMapper: Mapper<TargetScreenEntity, TargetScreenModel?>,
    private val bonusStockDetailsModelMapper: Mapper<PromoGiftStockEntity, BonusStockDetailsModel?>
) : Mapper<EventEntity, PromoBonusStockEvent?> {

    /**
     * The event model is built before the chain is checked, so the event mapper runs for every
     * input, even one that ends up yielding null.
     */
    override fun map(subject: EventEntity): PromoBonusStockEvent? = subject.let { eventEntity ->
        eventModelMapper.map(eventEntity).let { eventModel ->
            eventEntity.message
                ?.target
                ?.let { messageTargetEntity ->
                    messageTargetEntity.title
                        ?.let { title ->
                            messageTargetEntity.description
                                ?.let { description ->
                                    // disclaimer is nullable
                                    val disclaimer = messageTargetEntity.disclaimer
                                    // From here on, two mapper results also gate the output. For
                                    // example, a message with a title, a description and a screen
                                    // target but no instrument yields no event. So does one whose
                                    // screen the target mapper rejects.
                                    messageTargetEntity.target
                                        ?.let { targetScreenEntity ->
                                            targetScreenMapper
                                                .map(targetScreenEntity)?.let { targetScreenModel ->
                                                    messageTargetEntity.instrument
                                                        ?.let { gThreeEntity ->
                                                            bonusStockDetailsModelMapper
                                                                .map(gThreeEntity)?.let { gThreeModel ->
                                                                    BonusStockDetailsScreenModel(
                                                                        title = title,
                                                                        description = description,
                                                                        disclaimer = disclaimer,
                                                                        targetScreen = targetScreenModel,
                                                                        bonusStockDetailsModel = gThreeModel
                                                                    ).let { bonusStockDetailsScreen ->
                                                                        PromoBonusStockEvent(
                                                                            event = eventModel,
                                                                            detailsScreenModel = bonusStockDetailsScreen
                                                                        )
                                                                    }
                                                                }
                                                        }
                                                }
                                        }
                                }
                        }
                }
        }
    }
}
