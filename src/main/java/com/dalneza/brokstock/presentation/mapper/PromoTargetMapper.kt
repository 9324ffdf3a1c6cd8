/*
 * Resolves a target screen entity into a presentation target and returns null when the screen
 * value is not accepted as a known screen.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.TargetScreenEntity
import com.dalneza.brokstock.presentation.model.Screen
import com.dalneza.brokstock.presentation.model.TargetScreenModel
import com.dalneza.brokstock.utility.Mapper

class PromoTargetMapper : Mapper<TargetScreenEntity, TargetScreenModel?> {

    override fun map(entity: TargetScreenEntity): TargetScreenModel? {
        // The existence check runs first, so the enum conversion is attempted only for screen
        // values that the check accepts.
        val getTargetEnum =
            if (Screen.checkIfScreenExists(entity.screen)) Screen.toEnumScreen(entity.screen)
            else null

        return getTargetEnum?.let { TargetScreenModel(getTargetEnum, entity.buttonTitle, entity.profileSection, entity.closeKey) }
    }

}
