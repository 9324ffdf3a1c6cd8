/*
 * Converts a push notification payload entity into its presentation model. The push, customer and
 * audience ids are copied, and a target screen model is built from the entity's target when one is
 * present.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.PushPayloadEntity
import com.dalneza.brokstock.presentation.model.PushPayloadModel
import com.dalneza.brokstock.presentation.model.Screen
import com.dalneza.brokstock.presentation.model.TargetScreenModel
import com.dalneza.brokstock.utility.Mapper

class PushPayloadMapper : Mapper<PushPayloadEntity, PushPayloadModel> {

    /**
     * Unlike the promo target mapper, this mapper converts the screen without first calling
     * Screen.checkIfScreenExists, so any screen value reaches toEnumScreen directly. A null target
     * stays null in the model.
     */
    override fun map(subject: PushPayloadEntity): PushPayloadModel = subject.let { pushPayloadEntity ->
        PushPayloadModel(
            pushId = pushPayloadEntity.pushId,
            target = pushPayloadEntity.target?.let { targetScreenEntity ->
                TargetScreenModel(
                    screen = Screen.toEnumScreen(targetScreenEntity.screen),
                    section = targetScreenEntity.profileSection,
                    buttonTitle = targetScreenEntity.buttonTitle,
                    closeKey = targetScreenEntity.closeKey
                )
            },
            customerId = pushPayloadEntity.customerId,
            audienceId = pushPayloadEntity.audienceId
        )
    }
}
